package sequence

/**
 * Lazily yields the elements of the iterators made from each transformed source element,
 * skipping those whose iterator is empty.
 */
internal class FlatteningSequence<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : Sequence<E> {
    override fun iterator(): Iterator<E> = object : Iterator<E> {
        val source = sequence.iterator()
        var itemIterator: Iterator<E>? = null

        override fun next(): E {
            // hasNext advances to the next non-empty inner iterator, so it must run before next.
            if (!hasNext()) throw NoSuchElementException()
            return itemIterator!!.next()
        }

        override fun hasNext(): Boolean {
            // Null means no inner iterator yet; empty inner iterators are skipped until one has an
            // element.
            while (itemIterator?.hasNext() != true) {
                if (!source.hasNext()) return false
                itemIterator = iterator(transformer(source.next()))
            }
            return true
        }
    }
}
