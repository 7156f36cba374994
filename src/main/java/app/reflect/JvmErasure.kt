/*
 * Finds the JVM class a Kotlin classifier or type erases to. A KClass returns itself. A type
 * parameter takes a chosen upper bound and erases that bound's type, recursing through any bound
 * that is itself a type parameter. Any other classifier throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun KClassifier.jvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // For bounds [Comparable<T>, Number] this picks Number; for [Comparable<T>] alone it
            // falls back to Comparable; with no bounds at all it gives Any.
            val upperBounds = upperBounds
            // Prefer the first bound that is a class (not an interface or annotation), else the first bound
            (
                upperBounds.firstOrNull { type: KType ->
                    val classifier = (type as KTypeImpl).type.constructor.declarationDescriptor

                    // A bound that is another type parameter has no ClassDescriptor, so it is used
                    // only in the fallback.
                    classifier != null &&
                        classifier is ClassDescriptor &&
                        classifier.kind != ClassKind.INTERFACE &&
                        classifier.kind != ClassKind.ANNOTATION_CLASS
                } ?: upperBounds.firstOrNull()
                )?.jvmErasureOfType() ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * A type with no classifier throws instead of returning a class.
 */
fun KType.jvmErasureOfType(): KClass<*> =
    classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
