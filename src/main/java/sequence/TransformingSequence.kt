package sequence

/**
 * Lazy: transformer runs once per next() call, not per hasNext(), and repeats on each new
 * iteration.
 */
internal class TransformingSequence<T, R>
/**
 * Creates sequence which returns results of applying the given [transformer] function to the items in the original sequence.
 */
constructor(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {

    /**
     * Returns a sequence of the elements of the iterators produced by applying the given [iterator] function
     * to each transformed element of the original sequence.
     */
    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> {
        // Passes the untransformed source plus transformer so the flattening sequence avoids
        // wrapping this one.
        return FlatteningSequence(sequence, transformer, iterator)
    }

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()

        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
