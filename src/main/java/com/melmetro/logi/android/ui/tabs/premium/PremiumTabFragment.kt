package com.melmetro.logi.android.ui.tabs.premium

import com.melmetro.logi.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PremiumBaseBinding
import app.ext.setOnClick
import app.premium.PremiumScreenHelper
import app.purchases.AFTPurchases
import javax.inject.Inject

@AndroidEntryPoint
class PremiumTabFragment : PremiumTabFragmentBase<PremiumBaseBinding>(R.layout.fragment_tab_premium) {

    @Inject
    lateinit var purchases: AFTPurchases

    override fun getScreenName() = "premium_tab_screen"

    /**
     * The back button switches to the home tab instead of popping the stack;
     * tabContainer may be null, in which case nothing happens.
     */
    override suspend fun setupUi() {
        binding.backButton.setOnClick {
            tabContainer?.selectTab(R.id.homeTabFragment)
        }

        // Shared premium screen setup takes screenName so this tab is reported under its own name.
        PremiumScreenHelper.setup(this, binding, purchases, getScreenName())
    }
}
