/*
 * Supplies the one navigation action from the registration screen to the login screen, which
 * carries no arguments.
 */
package com.melmetro.logi.android.ui.login_register.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RegisterFragmentDirections {
    companion object {
        fun actionToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(com.melmetro.logi.android.R.id.action_registerFragment_to_loginFragment)
    }
}
