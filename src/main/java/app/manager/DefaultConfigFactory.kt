/*
 * Returns a new kb_2 each time it is invoked, with no arguments.
 */
package app.manager

import com.ironsource.kb_2

object DefaultConfigFactory : () -> kb_2 {

    override fun invoke(): kb_2 = kb_2()

}
