@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl
import kotlin.reflect.jvm.javaField as implJavaField

/**
 * Returns [Constructor] instance for calling the constructor
 * by reflection.
 */
@Suppress("UNCHECKED_CAST")
val <T> KFunction<T>.javaConstructor: Constructor<T>?
    get() = this.asKCallableImpl()?.caller?.member as? Constructor<T>

/**
 * Returns [Field] instance for accessing the backing field
 * by reflection.
 */
val KProperty<*>.javaField: Field?
    get() = this.asKPropertyImpl()?.implJavaField

/**
 * Returns [Method] instance for calling the getter
 * by reflection.
 */
val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

/**
 * Returns [Method] instance for calling the function
 * by reflection.
 */
val KFunction<*>.javaMethod: Method?
    get() = this.asKCallableImpl()?.caller?.member as? Method

/**
 * Returns [Method] instance for calling the setter
 * by reflection.
 */
val KMutableProperty<*>.javaSetter: Method?
    get() = setter.javaMethod
