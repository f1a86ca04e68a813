/*
 * Builds the navigation action from the code screen to the new-password screen. create wraps the
 * email and pass key in a private NavDirections that exposes them under the keys "email" and
 * "passKey".
 */
package com.melmetro.logi.android.ui.code_sent

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

class CodeSentFragmentDirections private constructor() {
  private data class ActionCodeSentFragmentToNewPasswordFragment(
    public val email: String,
    public val passKey: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_codeSentFragment_to_newPasswordFragment

    /**
     * A fresh Bundle is built on each read from the two constructor values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("passKey", this.passKey)
        return result
      }
  }

  public companion object {
    public fun create(email: String, passKey: String): NavDirections =
        ActionCodeSentFragmentToNewPasswordFragment(email, passKey)
  }
}
