/*
 * Declares the getValue operator that lets a type act as a read-only delegate through by.
 */
package properties

import kotlin.reflect.KProperty

interface ReadOnlyProperty<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
