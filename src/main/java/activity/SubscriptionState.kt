/*
 * Models each subscription or purchase status as a singleton with fixed flags, a title string
 * resource and a type name that serves as its text form. fromState turns a numeric status,
 * compared against SubscriptionState2 values, into one of these objects. toString and fromName
 * convert between an object and its type name in both directions. ErrorState is the only variant
 * built per instance, holding API, verification, message and error-code details instead of a fixed
 * status. Callers read the flags through the getters rather than matching each object.
 */
package activity

import com.melmetro.logi.android.R

/**
 * The three flags vary independently. AccountHold and Paused keep activePurchase and subscribed
 * true while premium is false, so no flag can be inferred from another.
 */
sealed class SubscriptionState(
    private val premium: Boolean,
    private val activePurchase: Boolean,
    private val subscribed: Boolean,
    private val titleRes: Int,
    private val type: String,
    private val inAppPurchase: Boolean = false,
    private val descriptionRes: Int = 0,
) {
    /**
     * Returns a string resource id. UnknownFree, Free, CanceledBySystem, Expired and Revoked all
     * share subscription_state_free, so the title alone cannot tell them apart.
     */
    fun getTitleRes(): Int {
        return titleRes
    }

    fun isActivePurchase(): Boolean {
        return activePurchase
    }

    /**
     * True only for UnknownInApp. InAppPurchase and every other state keep the default false.
     */
    fun isInAppPurchase(): Boolean {
        return inAppPurchase
    }

    /**
     * False for AccountHold and Paused even though their purchase is still active. Canceled and
     * FreeTrialCanceled stay premium.
     */
    fun isPremium(): Boolean {
        return premium
    }

    /**
     * Returns the name fromName accepts. ErrorState yields an empty name, and FreeTrialCanceled
     * yields the same name as Canceled.
     */
    override fun toString(): String {
        return type
    }

    object UnknownFree : SubscriptionState(
        premium = false,
        activePurchase = false,
        subscribed = false,
        titleRes = R.string.subscription_state_free,
        type = "UnknownFree"
    )

    /**
     * fromState never returns this object, because it maps the unknown value to UnknownFree. Only
     * fromName yields it.
     */
    object UnknownPremium : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_premium,
        type = "UnknownPremium"
    )

    object UnknownInApp : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = false,
        titleRes = R.string.subscription_state_in_app_purchase,
        type = "UnknownInApp",
        inAppPurchase = true
    )
    object Free : SubscriptionState(
        premium = false,
        activePurchase = false,
        subscribed = false,
        titleRes = R.string.subscription_state_free,
        type = "Free"
    )
    object Trial : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_trial,
        type = "Trial"
    )

    /**
     * Premium and active but not subscribed, like UnknownInApp, yet isInAppPurchase stays false
     * here.
     */
    object InAppPurchase : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = false,
        titleRes = R.string.subscription_state_in_app_purchase,
        type = "InAppPurchase"
    )

    object Subscribed : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_subscribed,
        type = "Subscribed"
    )

    /**
     * Same flags as Subscribed. Only the title resource and type name differ.
     */
    object GracePeriod : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_grace_period,
        type = "GracePeriod",
        descriptionRes = R.string.subscription_state_grace_period_description
    )
    object AccountHold : SubscriptionState(
        premium = false,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_account_hold,
        type = "AccountHold",
        descriptionRes = R.string.subscription_state_account_hold_description
    )
    object Paused : SubscriptionState(
        premium = false,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_paused,
        type = "Paused",
        descriptionRes = R.string.subscription_state_paused_description
    )
    /**
     * Shares Subscribed's title and flags, so only the type name marks the pending pause.
     */
    object SubscribedWillPause : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_subscribed,
        type = "SubscribedWillPause"
    )
    /**
     * Shares Trial's title and flags. Only the type name differs.
     */
    object TrialWillPause : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_trial,
        type = "TrialWillPause"
    )
    /**
     * Its type name is "Canceled", so toString followed by fromName returns Canceled, not this
     * object.
     */
    object FreeTrialCanceled : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_trial_canceled,
        type = "Canceled",
        descriptionRes = R.string.subscription_state_trial_canceled_description
    )
    object Canceled : SubscriptionState(
        premium = true,
        activePurchase = true,
        subscribed = true,
        titleRes = R.string.subscription_state_canceled,
        type = "Canceled",
        descriptionRes = R.string.subscription_state_canceled_description
    )

    /**
     * fromState never returns CanceledBySystem, Expired or Revoked. fromName is the only mapping
     * here that produces them.
     */
    object CanceledBySystem : SubscriptionState(
        premium = false,
        activePurchase = false,
        subscribed = false,
        titleRes = R.string.subscription_state_free,
        type = "CanceledBySystem"
    )
    object Expired : SubscriptionState(
        premium = false,
        activePurchase = false,
        subscribed = false,
        titleRes = R.string.subscription_state_free,
        type = "Expired"
    )
    object Revoked : SubscriptionState(
        premium = false,
        activePurchase = false,
        subscribed = false,
        titleRes = R.string.subscription_state_free,
        type = "Revoked"
    )

    /**
     * Each instance carries its own details, and all flags are false. Its empty type name matches
     * no fromName case, so it cannot be read back by name.
     */
    class ErrorState(
        private val apiSuccess: Boolean,
        private val verified: Boolean,
        private val message: String?,
        private val errorCode: Int?,
    ) : SubscriptionState(
        premium = false,
        activePurchase = false,
        subscribed = false,
        titleRes = R.string.subscription_state_error,
        type = "",
        descriptionRes = R.string.subscription_state_error_description
    ) {
        // Of the error details, only the code is exposed. A null passed in comes back unchanged.
        fun getErrorCode(): Int? {
            return errorCode
        }
    }

    companion object {
        // Maps a numeric subscription state value to its state object.
        fun fromState(state: Long): SubscriptionState? {
            // toInt keeps only the low 32 bits, so out-of-range inputs wrap. For example,
            // 4294967297L becomes 1 and is matched as 1.
            val intState = state.toInt()
            // Branches are tested top to bottom, and the first equal value wins. Any unmatched
            // value returns null, and UNKNOWN maps to UnknownFree, not UnknownPremium.
            return when {
                intState == SubscriptionState2.UNKNOWN.value -> UnknownFree
                intState == SubscriptionState2.NONE.value -> Free
                intState == SubscriptionState2.ACCOUNT_HOLD.value -> AccountHold
                intState == SubscriptionState2.PAUSED.value -> Paused
                intState == SubscriptionState2.GRACE_PERIOD.value -> GracePeriod
                intState == SubscriptionState2.FREE_TRIAL.value -> Trial
                intState == SubscriptionState2.FREE_TRIAL_CANCELED.value -> FreeTrialCanceled
                intState == SubscriptionState2.FREE_TRIAL_PAUSING.value -> TrialWillPause
                intState == SubscriptionState2.SUBSCRIBED.value -> Subscribed
                intState == SubscriptionState2.SUBSCRIBED_CANCELED.value -> Canceled
                intState == SubscriptionState2.SUBSCRIBED_PAUSING.value -> SubscribedWillPause
                intState == SubscriptionState2.IN_APP_PURCHASE.value -> InAppPurchase
                else -> null
            }
        }

        // Maps a type name as returned by toString() back to its state object.
        fun fromName(type: String): SubscriptionState? {
            // Matching is exact and case-sensitive. Any other string, including ErrorState's empty
            // name, returns null. FreeTrialCanceled has no entry of its own because it shares
            // Canceled's name.
            return when (type) {
                "Paused" -> Paused
                "AccountHold" -> AccountHold
                "Revoked" -> Revoked
                "UnknownInApp" -> UnknownInApp
                "UnknownFree" -> UnknownFree
                "GracePeriod" -> GracePeriod
                "CanceledBySystem" -> CanceledBySystem
                "Canceled" -> Canceled
                "Free" -> Free
                "TrialWillPause" -> TrialWillPause
                "Trial" -> Trial
                "SubscribedWillPause" -> SubscribedWillPause
                "Expired" -> Expired
                "Subscribed" -> Subscribed
                "InAppPurchase" -> InAppPurchase
                "UnknownPremium" -> UnknownPremium
                else -> null
            }
        }
    }
}
