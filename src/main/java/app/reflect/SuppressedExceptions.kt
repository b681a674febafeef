/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the companion is
 * initialized. It exposes the result as a nullable Method, so callers can invoke it where the
 * runtime provides it and must null-check it otherwise.
 */
package app.reflect

import java.lang.reflect.Method

abstract class SuppressedExceptions {

    companion object {

        @JvmField
        val addSuppressedMethod: Method? = run {
            var method: Method? = null
            val throwableMethods: Array<Method?> = Throwable::class.java.methods
            val length: Int = throwableMethods.size
            var i = 0
            while (true) {
                if (i >= length) {
                    // Cleared after a full scan with no match, because method would otherwise
                    // still hold the last entry inspected.
                    method = null
                    break
                }
                method = throwableMethods[i]
                if (method!!.name == "addSuppressed") {
                    val parameters: Array<Class<*>?> = method.parameterTypes
                    // Requires exactly one parameter of type Throwable, because the name alone
                    // does not identify the method.
                    if ((if (parameters.size == 1) parameters[0] else null) == Throwable::class.java) {
                        break
                    }
                }
                i++
            }
            // getSuppressed is searched for as well, but the result is not kept
            var i2 = 0
            while (true) {
                if (i2 >= length) {
                    break
                }
                val method2: Method? = throwableMethods[i2]
                if (method2!!.name == "getSuppressed") {
                    break
                }
                i2++
            }
            method
        }
    }
}
