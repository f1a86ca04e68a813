package entries


/** Implementazione base comune di un insieme di voci [Map.Entry]. */
internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    /**
     * Final so that every typed lookup goes through containsEntry, which subclasses must
     * implement.
     */
    final override operator fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    /** Implementa [contains] per una voce [Map.Entry] con garanzia di tipo. */
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
