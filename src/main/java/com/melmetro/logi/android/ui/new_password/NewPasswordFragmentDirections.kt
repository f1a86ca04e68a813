/*
 * Supplies the navigation action from the new-password screen to the password-changed screen; the
 * private constructor stops instances, so callers use the companion function.
 */
package com.melmetro.logi.android.ui.new_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

class NewPasswordFragmentDirections private constructor() {

    companion object {
        fun actionNewPasswordFragmentToPasswordChangedFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_newPasswordFragment_to_passwordChangedFragment)
        }
    }
}
