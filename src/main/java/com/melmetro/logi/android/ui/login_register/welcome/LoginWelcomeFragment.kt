/*
 * Shows the welcome screen, whose two buttons send the user to the login or the registration
 * screen, and gives the base fragment its destination id and screen name.
 */
package com.melmetro.logi.android.ui.login_register.welcome

import app.binding.WelcomeBindingBase
import app.ext.navigateWithDirections
import app.ext.setOnClick

class LoginWelcomeFragment :
    WelcomeBaseFragment<WelcomeBindingBase>(com.melmetro.logi.android.R.layout.fragment_login_welcome) {

    /**
     * Both click handlers are attached here, and each one navigates with a single action that
     * takes no arguments.
     */
    override suspend fun setupUi() {
        with(binding) {
            loginButton.setOnClick {
                navigateWithDirections(LoginWelcomeFragmentDirections.actionToLoginFragment())
            }
            registerButton.setOnClick {
                navigateWithDirections(LoginWelcomeFragmentDirections.actionToRegisterFragment())
            }
        }
    }

    override val destinationId: Int get() = com.melmetro.logi.android.R.id.loginWelcomeFragment

    override fun getScreenName(): String = "login_onboarding_screen"

}
