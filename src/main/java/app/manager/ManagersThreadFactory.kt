/*
 * Each call creates an x7_2 named "managersThread", starts it and calls a() on it before handing
 * it back.
 */
package app.manager

import com.ironsource.x7_2

internal object ManagersThreadFactory : () -> x7_2 {

    override fun invoke(): x7_2 {
        val thread = x7_2("managersThread")
        thread.start()
        thread.a()
        return thread
    }
}
