package sequence

class MappingSequence<T, out R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    /**
     * Builds directly on the source sequence, so the transformer runs inside the flattening
     * rather than through this iterator.
     */
    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> {
        return sequence.flatMap { iterator(transformer(it)).asSequence() }
    }

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val upstream = sequence.iterator()

        override fun hasNext(): Boolean {
            return upstream.hasNext()
        }

        override fun next(): R {
            // The transformer runs again on every call; results are not cached.
            return transformer(upstream.next())
        }
    }
}
