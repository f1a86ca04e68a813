/*
 * Parcelable email and password form state, both empty by default, stored in a SavedStateHandle.
 */
package com.melmetro.logi.android.ui.login_register.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginState(
    var email: String = "",
    var password: String = "",
) : Parcelable
