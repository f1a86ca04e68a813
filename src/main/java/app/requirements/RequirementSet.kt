/*
 * Holds a version requirement table's list behind a private constructor, so instances are made
 * only through create.
 */
package app.requirements

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class RequirementSet private constructor(
    private val requirements: List<ProtoBuf.VersionRequirement>,
) {

    companion object {
        /**
         * EMPTY is built once, so every empty result is the same object.
         */
        private val EMPTY = RequirementSet(emptyList())

        val empty: RequirementSet
            get() = EMPTY

        fun create(table: ProtoBuf.VersionRequirementTable): RequirementSet {
            return if (table.requirementCount == 0) {
                empty
            } else {
                // This list is used only when requirementCount is nonzero.
                RequirementSet(table.requirementList)
            }
        }
    }
}
