/*
 * Holds the email typed on the forgot-password screen and makes it Parcelable so it can sit in
 * saved state. writeToParcel and CREATOR must read and write the same single string in the same
 * order.
 */
package com.melmetro.logi.android.ui.forgot_password

import android.os.Parcel
import android.os.Parcelable

data class ForgotPasswordUiState(var email: String = "") : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordUiState> =
                object : Parcelable.Creator<ForgotPasswordUiState> {
                    // The !! throws if the parcel yields a null string, so a restored email is
                    // never null.
                    override fun createFromParcel(input: Parcel) = ForgotPasswordUiState(
                            email = input.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ForgotPasswordUiState?>(size)
                }
    }
}
