/*
 * Wires a premium screen to the purchases object. Once the purchase system reports that it is
 * initialized, the subscribe button is bound, along with the SHORT product's period, trial and
 * price texts, while the view exists. A second observer forwards every purchase-state value to the
 * optional callback. Both observers follow the fragment's view lifecycle, so setup must run after
 * the view is created.
 */
package app.premium

import activity.SubscriptionState
import androidx.fragment.app.Fragment
import app.binding.PremiumBaseBinding
import app.ext.launchWhenViewAttached
import app.ext.setOnClick
import app.ext2.PeriodFormatter
import app.purchases.AFTPurchases
import app.purchases.PeriodLength
import com.revenuecat.purchases.models.googleProduct

object PremiumScreenHelper {

    fun setup(
        fragment: Fragment,
        binding: PremiumBaseBinding,
        aftPurchases: AFTPurchases,
        redirectFrom: String,
        onPurchaseSuccess: ((SubscriptionState) -> Unit)? = null
    ) {
        // Each initialized state that arrives runs the binding again, which replaces the click
        // listener and the texts.
        aftPurchases.observeEvents(fragment.viewLifecycleOwner) { state ->
            if (state.isInitialized()) {
                fragment.launchWhenViewAttached { fragment.onPurchasesReady(aftPurchases, binding, redirectFrom) }
            }
        }
        // Add purchase state observer
        aftPurchases.observePurchaseState(fragment.viewLifecycleOwner) { state ->
            onPurchaseSuccess?.invoke(state)
        }
    }

    /**
     * If the SHORT product can't be fetched, its texts are not bound; subscribe still starts the
     * purchase, which then reports the failure.
     */
    private suspend fun Fragment.onPurchasesReady(
        aftPurchases: AFTPurchases,
        binding: PremiumBaseBinding,
        redirectFrom: String
    ) {
        // The listener is set before the product fetch, so the button works even when the fetch
        // returns null.
        binding.subscribeButton.setOnClick {
            aftPurchases.buy(PeriodLength.SHORT, redirectFrom)
        }
        val product = aftPurchases.fetchProduct(PeriodLength.SHORT)?.googleProduct?.productDetails
        if (product != null) with(PeriodFormatter) {
            binding.subPeriod.text = product.periodDisplayText(requireContext(), true, true, false)
            binding.explanationText.text = product.freeTrialText(requireContext())
            binding.subscribeButton.text = product.formatPrice()
        }
    }
}
