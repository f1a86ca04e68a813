/*
 * Carries the settings for one navigation action: single-top launch, state restore, a pop-up-to
 * target given as a destination id or as a route with its inclusive and save-state flags, and four
 * animation resource ids. Builder collects these in mutable fields. build() then picks a
 * constructor: the route one when a route was set, otherwise the id one. The route constructor
 * derives popUpToId from the hash of NavDestination.createRoute(route) and also keeps the route
 * text, so both fields are filled. equals and hashCode cover every field, including the route.
 */
package navigation

import androidx.navigation.NavDestination

class NavOptions(
    val singleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int,
) {
    /**
     * Stays null unless the route constructor ran; only this class can set it, and in this class
     * only that constructor does.
     */
    var popUpToRoute: String? = null
        private set

    /**
     * Delegates to the primary constructor with the id taken from the hash of the created route
     * string, so popUpToId is filled even when the target was named by route.
     */
    constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
    ) : this(
        singleTop,
        restoreState,
        NavDestination.createRoute(popUpToRoute).hashCode(),
        popUpToInclusive,
        popUpToSaveState,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    ) {
        // Set after delegation because the primary constructor has no route parameter.
        this.popUpToRoute = popUpToRoute
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Comparing runtime classes means an instance of a subclass is never equal to a plain
        // NavOptions, even when every value matches.
        if (javaClass != other.javaClass) return false

        other as NavOptions

        if (singleTop != other.singleTop) return false
        if (restoreState != other.restoreState) return false
        if (popUpToId != other.popUpToId) return false
        // An id-built instance and a route-built instance differ here even if their popUpToId
        // values match, because only one of them carries a route.
        if (popUpToRoute != other.popUpToRoute) return false
        if (popUpToInclusive != other.popUpToInclusive) return false
        if (popUpToSaveState != other.popUpToSaveState) return false
        if (enterAnim != other.enterAnim) return false
        if (exitAnim != other.exitAnim) return false
        if (popEnterAnim != other.popEnterAnim) return false
        if (popExitAnim != other.popExitAnim) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the same fields as equals, in the same order, with the 31 multiplier. Booleans
        // count as 1 or 0 and a null route counts as 0, so equal objects hash alike.
        var result = if (singleTop) 1 else 0
        result = 31 * result + (if (restoreState) 1 else 0)
        result = 31 * result + popUpToId
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + (if (popUpToInclusive) 1 else 0)
        result = 31 * result + (if (popUpToSaveState) 1 else 0)
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }

    class Builder {
        private var singleTop = false
        private var restoreState = false
        /**
         * Every int setting starts at -1 and reaches the built object unchanged if no setter or
         * pop-up call touches it.
         */
        private var popUpToId = -1
        private var popUpToRoute: String? = null
        private var popUpToInclusive = false
        private var popUpToSaveState = false
        private var enterAnim = -1
        private var exitAnim = -1
        private var popEnterAnim = -1
        private var popExitAnim = -1

        fun setLaunchSingleTop(singleTop: Boolean) = apply { this.singleTop = singleTop }
        fun setRestoreState(restoreState: Boolean) = apply { this.restoreState = restoreState }
        fun setEnterAnim(enterAnim: Int) = apply { this.enterAnim = enterAnim }
        fun setExitAnim(exitAnim: Int) = apply { this.exitAnim = exitAnim }
        fun setPopEnterAnim(popEnterAnim: Int) = apply { this.popEnterAnim = popEnterAnim }
        fun setPopExitAnim(popExitAnim: Int) = apply { this.popExitAnim = popExitAnim }

        /**
         * Clears any route so build() takes the id path. Whichever of popUpTo and popUpToRoute is
         * called last decides the target. saveState defaults to false here but must be given for
         * routes.
         */
        fun popUpTo(destinationId: Int, inclusive: Boolean, saveState: Boolean = false) = apply {
            this.popUpToId = destinationId
            this.popUpToRoute = null
            this.popUpToInclusive = inclusive
            this.popUpToSaveState = saveState
        }

        fun popUpToRoute(route: String, inclusive: Boolean, saveState: Boolean) = apply {
            this.popUpToRoute = route
            // Reset so the builder holds only one kind of target; the route constructor recomputes
            // the id from the route anyway.
            this.popUpToId = -1
            this.popUpToInclusive = inclusive
            this.popUpToSaveState = saveState
        }

        fun build(): NavOptions {
            // Copied into a local so the null check can smart-cast; a mutable property cannot be
            // smart-cast directly.
            val popUpToRoute = this.popUpToRoute
            return if (popUpToRoute != null) {
                NavOptions(
                    singleTop,
                    restoreState,
                    popUpToRoute,
                    popUpToInclusive,
                    popUpToSaveState,
                    enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim
                )
            } else {
                NavOptions(
                    singleTop,
                    restoreState,
                    popUpToId,
                    popUpToInclusive,
                    popUpToSaveState,
                    enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim
                )
            }
        }
    }
}
