/*
 * Defines a reflective member that can be called with an argument array and can report its
 * parameter and return types. ArgumentChecks gives a static check that an argument array's length
 * matches the parameter count.
 */
package app.reflect.callable

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Invokable<out M : Member?> {
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<*>): Any?

    fun parameterTypes(): List<Type>

    fun member(): M

    fun returnType(): Type

    class ArgumentChecks {
        companion object {

            // Throws when the number of arguments differs from the number of parameter types
            @JvmStatic
            fun <M : Member?> checkArity(invokable: Invokable<M>, args: Array<*>) {
                // Only the counts are compared, not the argument types. With two parameter types
                // and three arguments, require throws IllegalArgumentException.
                val numExpectedParameters: Int = invokable.parameterTypes().size
                val numArguments = args.size
                require(numExpectedParameters == numArguments) {
                    ("Callable expects "
                            + numExpectedParameters + " arguments, but " + numArguments
                            + " were provided.")
                }
            }
        }
    }
}
