/*
 * Lazily yields the source elements that satisfy predicate, pulling from the source only when
 * hasNext or next needs a new value.
 */
package sequence

internal class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        // -1 means no look-ahead yet, 0 means the source is exhausted, and 1 means nextItem holds
        // a match. Repeated hasNext calls reuse the buffered match without advancing the source.
        var nextState: Int = -1
        var nextItem: T? = null

        private fun calcNext() {
            // Skips non-matching source elements until one matches or the source ends
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            nextItem = null
            // Resetting to -1 makes the next call look ahead again.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
