/*
 * Guest-login body; isApple is sent as an integer, defaulting to 0.
 */
package dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginGuestDto(
    @SerializedName("isApple") @Expose val isApple: Int = 0
)
