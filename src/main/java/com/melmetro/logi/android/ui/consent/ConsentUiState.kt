/*
 * Holds the checked state of the terms-of-use and privacy-policy boxes and lets Android save and
 * restore it as a Parcelable. writeToParcel stores each flag as an int, 1 or 0, and the creator
 * reads them back in the same order to rebuild the state.
 */
package com.melmetro.logi.android.ui.consent

import android.os.Parcel
import android.os.Parcelable

data class ConsentUiState(
    var isTermsOfUseChecked: Boolean = false,
    var isPrivacyPolicyChecked: Boolean = false,
) : Parcelable {
    class ConsentUiStateCreator : Parcelable.Creator<ConsentUiState> {
        /**
         * Fields must be read in the order writeToParcel wrote them, terms first and then privacy,
         * or the two flags are swapped.
         */
        override fun createFromParcel(source: Parcel): ConsentUiState {
            return ConsentUiState(
                isTermsOfUseChecked = source.readInt() != 0,
                isPrivacyPolicyChecked = source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ConsentUiState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentUiState> = ConsentUiStateCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isTermsOfUseChecked) 1 else 0)
        out.writeInt(if (isPrivacyPolicyChecked) 1 else 0)
    }

    override fun toString(): String {
        return "ConsentUiState(isTermsOfUseChecked=$isTermsOfUseChecked, isPrivacyPolicyChecked=$isPrivacyPolicyChecked)"
    }
}
