/*
 * Reverse natural-order comparator, so 1, 3, 2 sorts to 3, 2, 1.
 */
package app.util.ordering

internal object DescendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = AscendingOrder
}
