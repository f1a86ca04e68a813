/*
 * Builds the navigation action from the forgot-password screen to the code-sent screen, carrying
 * the entered email. Callers get the action from the companion factory, since the class behind it
 * is private. That class supplies the action id and packs the email into the destination's
 * arguments.
 */
package com.melmetro.logi.android.ui.forgot_password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmetro.logi.android.R

class ForgotPasswordFragmentDirections {
    companion object {
        fun actionToCodeSentFragment(email: String): NavDirections =
                ActionToCodeSentFragment(email)
    }

    private class ActionToCodeSentFragment(private val email: String) : NavDirections {
        override val actionId: Int = R.id.action_forgotPasswordFragment_to_codeSentFragment

        /**
         * A new Bundle is built on every read, holding the email under the "email" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCodeSentFragment) return false
            if (email != other.email) return false
            return true
        }

        /**
         * Equality and hash use only the email, so two actions with the same email compare equal.
         */
        override fun hashCode(): Int = email.hashCode()

        override fun toString(): String =
                "ActionForgotPasswordFragmentToCodeSentFragment(email=$email)"
    }
}
