/*
 * Shows the password-changed screen, whose return-to-login button pops the back stack, and gives
 * the base fragment this screen's name.
 */
package com.melmetro.logi.android.ui.password_changed

import app.binding.LoginContainerBaseBinding
import app.ext.popBackStack
import app.ext.setOnClick
import com.melmetro.logi.android.R

class PasswordChangedFragment : PasswordChangedBaseFragment<LoginContainerBaseBinding>(R.layout.fragment_password_changed) {
    override suspend fun setupUi() {
        binding.btnReturnToLogin.setOnClick {
            popBackStack()
        }
    }

    override fun getScreenName(): String = "password_changed_screen"
}
