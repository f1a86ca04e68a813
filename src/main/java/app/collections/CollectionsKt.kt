/*
 * Two collection helpers. The first is a nullable-receiver plus that merges into an
 * insertion-ordered set without duplicates. The second copies the non-empty member scopes into a
 * SmartList.
 */
package app.collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

operator fun <T> Collection<T>?.plus(
    collection: Collection<T>,
): Collection<T>? {
    // An empty argument returns the receiver as it is, even when the receiver is null.
    if (collection.isEmpty()) {
        return this
    }
    if (this == null) {
        return collection
    }
    // A LinkedHashSet receiver is changed in place and returned, so the caller sees the added
    // items.
    if (this is LinkedHashSet<T>) {
        this.addAll(collection)
        return this
    }
    // For example, listOf(1, 2, 2) plus listOf(2, 3) gives the set {1, 2, 3}.
    val linkedHashSet = LinkedHashSet<T>(this)
    linkedHashSet.addAll(collection)
    return linkedHashSet
}

fun Iterable<MemberScope?>.filterScopes(): SmartList<MemberScope> {
    val result = SmartList<MemberScope>()
    for (scope in this) {
        // Nulls and the Empty marker, matched by identity, are left out of the result.
        if (scope != null && scope !== MemberScope.Empty.INSTANCE) {
            result.add(scope)
        }
    }
    return result
}
