/*
 * Lists subscription states, each ranked by an integer value from -2 to 9.
 */
package activity

enum class SubscriptionState2(val value: Int) {
    UNKNOWN(-2),
    NONE(-1),
    ACCOUNT_HOLD(0),
    PAUSED(1),
    GRACE_PERIOD(2),
    FREE_TRIAL(3),
    FREE_TRIAL_PAUSING(4),
    FREE_TRIAL_CANCELED(5),
    SUBSCRIBED(6),
    SUBSCRIBED_PAUSING(7),
    SUBSCRIBED_CANCELED(8),
    IN_APP_PURCHASE(9);

    fun contains(other: SubscriptionState2): Boolean {
        // Name substrings also match, so SUBSCRIBED and SUBSCRIBED_CANCELED each contain the
        // other.
        return this == other || name.contains(other.name) || other.name.contains(name)
    }

    fun greater(other: SubscriptionState2): SubscriptionState2 {
        // When the values are equal, other is returned.
        return when (other.value < value) {
            true -> this
            false -> other
        }
    }

}
