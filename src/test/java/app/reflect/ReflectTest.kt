/*
 * Checks reflection support in app.reflect against a small generic class. The test covers mapping
 * Kotlin members to their Java constructor, method, field and accessors, accessibility reported
 * across all of a property's Java parts, a type parameter's JVM erasure, reading a lambda's
 * parameters and return type, and the arity check that Invokable applies before a call.
 */
package app.reflect

import app.reflect.callable.Invokable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.reflect.KFunction

class ReflectTest {
    /**
     * N has two bounds, Comparable and Number, so the erasure check can show which bound is
     * chosen.
     */
    class Box<T : Number>(var count: Int) {
        fun <N> first(items: List<N>): N where N : Comparable<N>, N : Number = items[0]
    }

    @Test
    fun membersErasureAccessibilityAndCallables() {
        val first = Box::class.members.single { it.name == "first" } as KFunction<*>
        val count = Box<*>::count
        assertEquals(Box::class.java.getConstructor(Int::class.java), Box::class.constructors.single().javaConstructor)
        // first is generic in N, yet its Java signature erases to first(List).
        assertEquals(Box::class.java.getMethod("first", List::class.java), first.javaMethod)
        assertEquals(Box::class.java.getDeclaredField("count"), count.javaField)
        assertEquals("getCount", count.javaGetter!!.name)
        assertEquals("setCount", count.javaSetter!!.name)

        assertFalse(first.isAccessible)
        first.javaMethod!!.isAccessible = true
        assertTrue(first.isAccessible)
        count.javaField!!.isAccessible = true
        count.javaGetter!!.isAccessible = true
        // A property is accessible only once its field, getter and setter all are, so enabling the
        // first two is not enough.
        assertFalse(count.isAccessible) // the setter is not yet accessible
        count.javaSetter!!.isAccessible = true
        assertTrue(count.isAccessible)

        assertEquals(Number::class, Box::class.typeParameters[0].jvmErasure())
        assertEquals(Number::class, first.typeParameters[0].jvmErasure()) // the class bound wins over the interface

        val add: (Int, Int) -> Int = { a, b -> a + b }
        // The lambda's parameter names a and b must be readable, and its Int return type must
        // erase to Int.
        val callable = readCallable(add)!!
        assertEquals(listOf("a", "b"), callable.parameters.map { it.name })
        assertEquals(Int::class, callable.returnType.jvmErasureOfType())

        val invokable = object : Invokable<Nothing?> {
            override fun call(args: Array<*>) = null
            override fun parameterTypes() = listOf(Int::class.java, Int::class.java)
            override fun member() = null
            override fun returnType() = Int::class.java
        }
        // Two arguments match the two parameter types and pass; one argument fails with the
        // message asserted below.
        Invokable.ArgumentChecks.checkArity(invokable, arrayOf(1, 2))
        assertEquals("Callable expects 2 arguments, but 1 were provided.",
            runCatching { Invokable.ArgumentChecks.checkArity(invokable, arrayOf(1)) }.exceptionOrNull()!!.message)
    }
}
