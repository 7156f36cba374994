/*
 * Base for mutable sets of map entries: contains and remove are final and delegate to the abstract
 * matchesEntry and removeEntry hooks that subclasses implement.
 */
package app.collect

internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    fun containsEntry(element: E) = matchesEntry(element)

    abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
