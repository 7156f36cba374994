package app.slots

/**
 * Index-keyed slots whose occupied values can be iterated.
 */
interface SlotMapBase<T> : Iterable<T> {
    val size: Int

    operator fun set(index: Int, value: T)

    /**
     * Returns null for a slot that holds nothing.
     */
    operator fun get(index: Int): T?
}
