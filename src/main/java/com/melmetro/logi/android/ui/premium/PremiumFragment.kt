/*
 * Shows the premium screen by handing the binding, the injected purchases and the redirect source
 * to PremiumScreenHelper, which reports purchase state back through a callback. On an active
 * purchase, the view model's premium check picks the next step: navigateNext when premium is not
 * yet recorded, otherwise popBackStack. The redirect source also goes into the analytics
 * arguments, and navigation-bar height changes keep the scroll view's content clear of the bar.
 */
package com.melmetro.logi.android.ui.premium

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.PremiumBaseBinding
import com.melmetro.logi.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.ext.navigateWithDirections
import app.ext.observeLiveData
import app.ext.popBackStack
import app.ext.setOnClick
import javax.inject.Inject
import app.premium.PremiumScreenHelper
import app.purchases.AFTPurchases

/**
 * # PremiumFragment — Premium Ekranı
 *
 * Kullanıcıya sunulan premium ekranıdır. Ekran kurulumu [PremiumScreenHelper]'a devredilir.
 * `redirectFrom` argümanı ile kullanıcının nereden geldiği bilinir ve
 * analytics parametresi olarak gönderilir.
 */
@AndroidEntryPoint
class PremiumFragment : PremiumBaseFragment<PremiumBaseBinding, PremiumViewModel>(
    R.layout.fragment_tab_premium
) {

    @Inject lateinit var purchases: AFTPurchases

    override val viewModel: PremiumViewModel by viewModels()

    private val args: PremiumFragmentArgs by navArgs()

    override fun getScreenName() = "premium_screen"
    /**
     * When the navigation source passed no value, args.redirectFrom is an empty string, so the
     * "redirect_from" pair is still always sent.
     */
    override fun buildArguments(): Array<Pair<String, Any>> = arrayOf("redirect_from" to args.redirectFrom)

    override suspend fun setupUi() {
        super.setupUi()

        PremiumScreenHelper.setup(
            fragment = this,
            binding = binding,
            aftPurchases = purchases,
            redirectFrom = args.redirectFrom
        ) { state ->
            // Satın alma aktifse: premium yoksa sonraki ekrana geç, varsa geri dön.
            if (state.isActivePurchase()) {
                if (!viewModel.hasPremium()) {
                    navigateNext()
                } else {
                    popBackStack()
                }
            }
        }

        // Only the bottom padding changes, and the other three sides are read again on each update
        // so they keep their current values.
        observeLiveData(navBarHeightLiveData()) {
            binding.scrollView.setPadding(
                binding.scrollView.paddingLeft,
                binding.scrollView.paddingTop,
                binding.scrollView.paddingRight,
                it
            )
        }

        binding.backButton.setOnClick {
            popBackStack()
        }
    }

    override suspend fun navigateToLogin() {
        navigateWithDirections(PremiumFragmentDirections.toLoginWelcome())
    }

    override suspend fun navigateToTabs() {
        navigateWithDirections(PremiumFragmentDirections.toTabContainer())
    }


}
