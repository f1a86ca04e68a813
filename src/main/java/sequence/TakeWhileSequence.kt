/*
 * A lazy take-while whose iterator fetches one item ahead and holds it until next hands it out,
 * with a three-value state that tracks whether an item is pending.
 */
package sequence

private const val NO_ITEM = -1
private const val HAS_ITEM = 1
private const val LIMIT_REACHED = 0

/**
 * Yields items while the predicate holds and stops at the first item that fails it.
 */
class TakeWhileSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val upstream = sequence.iterator()
        private var state = NO_ITEM
        private var pendingValue: T? = null

        private fun advance() {
            if (upstream.hasNext()) {
                val nextValue = upstream.next()

                if (predicate(nextValue)) {
                    state = HAS_ITEM
                    pendingValue = nextValue
                    return
                }
            }

            // Reached both when the source runs out and at the first failing item, which is
            // consumed and dropped; advance never runs again after this.
            state = LIMIT_REACHED
        }

        override fun hasNext(): Boolean {
            if (state == NO_ITEM)
                advance()

            return state == HAS_ITEM
        }

        override fun next(): T {
            if (state == NO_ITEM)
                advance()
            if (state == LIMIT_REACHED)
                throw NoSuchElementException()


            // An unchecked cast rather than !!, so a null item that passed the predicate comes
            // back as null.
            val output = pendingValue as T

            pendingValue = null
            // Resetting to NO_ITEM makes the next hasNext or next call pull a fresh item.
            state = NO_ITEM

            return output
        }
    }
}
