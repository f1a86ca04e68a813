package app.collections

import scope.Scope
import util.CompactList

operator fun <T> Collection<T>?.plus(
    collection: Collection<T>,
): Collection<T>? {
    if (collection.isEmpty()) {
        return this
    }
    if (this == null) {
        return collection
    }
    // A LinkedHashSet receiver is changed in place and returned, so the caller's own set grows;
    // any other collection is copied first.
    if (this is LinkedHashSet<T>) {
        this.addAll(collection)
        return this
    }
    val linkedHashSet = LinkedHashSet<T>(this)
    linkedHashSet.addAll(collection)
    return linkedHashSet
}

fun Iterable<Scope?>.filterScopes(): CompactList<Scope> {
    val result = CompactList<Scope>()
    for (scope in this) {
        // Nulls and the UNSET marker, matched by identity, are left out of the result.
        if (scope != null && scope !== Scope.UNSET) {
            result.add(scope)
        }
    }
    return result
}
