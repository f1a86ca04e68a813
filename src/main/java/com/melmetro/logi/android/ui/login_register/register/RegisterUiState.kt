/*
 * Holds the three registration form fields and writes them to, and rebuilds them from, a Parcel,
 * so the whole form can be kept in a SavedStateHandle.
 */
package com.melmetro.logi.android.ui.login_register.register

import android.os.Parcel
import android.os.Parcelable

data class RegisterUiState(
    var registerUsername: String = "",
    var registerEmail: String = "",
    var registerPassword: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registerUsername)
        parcel.writeString(registerEmail)
        parcel.writeString(registerPassword)
    }

    companion object CREATOR : Parcelable.Creator<RegisterUiState> {
        override fun createFromParcel(parcel: Parcel): RegisterUiState {
            // Strings are read back in the order writeToParcel wrote them, and a null string makes
            // the !! throw instead of falling back to an empty default.
            return RegisterUiState(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RegisterUiState?> {
            return arrayOfNulls(size)
        }
    }

}
