/*
 * Natural-order comparator; reversed() returns the DescendingOrder singleton instead of wrapping.
 */
package app.util.ordering

internal object AscendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = DescendingOrder
}
