/*
 * Supplies the two argument-free navigation actions that leave the welcome screen, one to login
 * and one to registration, each built from an action id in the navigation resources.
 */
package com.melmetro.logi.android.ui.login_register.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class LoginWelcomeFragmentDirections {
    companion object {
        fun actionToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(com.melmetro.logi.android.R.id.action_loginWelcomeFragment_to_loginFragment)

        fun actionToRegisterFragment(): NavDirections =
            ActionOnlyNavDirections(com.melmetro.logi.android.R.id.action_loginWelcomeFragment_to_registerFragment)
    }
}
