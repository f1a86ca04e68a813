/*
 * Holds the new and confirm password text as a Parcelable so saved state can keep it. The creator
 * reads the two strings in the same order writeToParcel writes them.
 */
package com.melmetro.logi.android.ui.new_password

import android.os.Parcel
import android.os.Parcelable

data class NewPasswordUiState(
    var newPassword: String = "",
    var confirmPassword: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(newPassword)
        writeString(confirmPassword)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewPasswordUiState> {
        /**
         * Both reads use !!, so a parcel lacking either string throws here.
         */
        override fun createFromParcel(input: Parcel) = with(input) {
            NewPasswordUiState(
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewPasswordUiState?> = arrayOfNulls(size)
    }
}
