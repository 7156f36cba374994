/*
 * Stores values at integer indices in a growable array where null marks an empty slot. `size`
 * counts only the occupied slots. Iteration visits slots in index order and skips the empty ones.
 */
package app.slots

class SlotArray<T : Any> : SlotMapBase<T> {
    private var slots: Array<Any?>
    override var size: Int
        private set

    companion object {
        private const val defaultCapacity = 20
    }

    private constructor(slots: Array<Any?>, size: Int) {
        this.slots = slots
        this.size = size
    }

    constructor() {
        this.slots = arrayOfNulls(defaultCapacity)
        this.size = 0
    }

    /**
     * The array grows to the larger of double its length and index+1. With length 20, index 25
     * grows it to 40, and index 50 grows it to 51.
     */
    private fun ensureCapacity(index: Int) {
        if (slots.size <= index) {
            slots = slots.copyOf(maxOf(slots.size * 2, index + 1))
        }
    }

    override operator fun set(index: Int, value: T) {
        ensureCapacity(index)
        // `size` rises only when an empty slot gets filled. Overwriting an occupied slot leaves it
        // unchanged.
        if (slots[index] == null) size++
        slots[index] = value
    }

    override operator fun get(index: Int): T? {
        // An index outside the array returns null, the same as an empty slot.
        return slots.getOrNull(index) as T?
    }

    override operator fun iterator(): Iterator<T> {
        return object : AbstractIterator<T>() {
            private var index = -1

            // Advances to the next occupied slot, skipping empty ones
            override fun computeNext() {
                do {
                    index++
                    if (index >= slots.size) {
                        done()
                        return
                    }
                } while (slots[index] == null)
                setNext(slots[index] as T)
            }
        }
    }
}
