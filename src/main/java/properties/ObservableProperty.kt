/*
 * Holds one value behind a property delegate and lets subclasses veto or react to each write.
 * setValue asks beforeChange first. If that returns false, the old value stays and afterChange is
 * skipped; otherwise the value is replaced and afterChange receives both values.
 */
package properties

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if(!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * Called before a property value is changed.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * Called after a property value has been changed.
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) { }
}
