/*
 * Tells whether all Java members behind a Kotlin callable are accessible, using the javaField,
 * javaGetter, javaSetter, javaMethod and javaConstructor helpers. The file-level suppression lets
 * it reach kotlin-reflect internals such as asKCallableImpl. Any callable kind not matched throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl

/**
 * Whether every Java member backing this [KCallable] is accessible.
 * Members that do not exist count as accessible.
 */
val KCallable<*>.`isAccessible`: Boolean
    get() = when (this) {
        is KMutableProperty<*> -> {
            // KMutableProperty must come before KProperty, and Getter and Setter before KFunction,
            // because each later type also matches the earlier values.
            javaField?.isAccessible ?: true &&
                javaGetter?.isAccessible ?: true &&
                javaSetter?.isAccessible ?: true
        }

        is KProperty<*> -> {
            javaField?.isAccessible ?: true &&
                javaGetter?.isAccessible ?: true
        }

        is KProperty.Getter<*> -> {
            property.javaField?.isAccessible ?: true &&
                javaMethod?.isAccessible ?: true
        }

        is KMutableProperty.Setter<*> -> {
            property.javaField?.isAccessible ?: true &&
                javaMethod?.isAccessible ?: true
        }

        is KFunction<*> -> {
            // A function also checks the member behind defaultCaller and its constructor, so all
            // three must be accessible or absent.
            javaMethod?.isAccessible ?: true &&
                (this.asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.isAccessible ?: true &&
                javaConstructor?.isAccessible ?: true
        }

        else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
    }
