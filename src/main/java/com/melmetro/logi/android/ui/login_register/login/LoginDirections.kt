/*
 * Holds the navigation actions out of the login screen, to forgot password, register and the tab
 * container graph. Each action is action-only and carries no arguments.
 */
package com.melmetro.logi.android.ui.login_register.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

public class LoginDirections private constructor() {
  public companion object {
    public fun actionForgotPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

    public fun actionRegister(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

    public fun actionTabContainer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_tab_container_graph)
  }
}
