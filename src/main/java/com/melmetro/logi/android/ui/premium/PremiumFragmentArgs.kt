/*
 * Builds the premium screen's navigation arguments from a Bundle, where the only argument,
 * redirectFrom, falls back to an empty string when the key is absent.
 */
package com.melmetro.logi.android.ui.premium

import android.os.Bundle
import androidx.navigation.NavArgs

data class PremiumFragmentArgs(
    val redirectFrom: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumFragmentArgs {
            bundle.classLoader = PremiumFragmentArgs::class.java.classLoader

            return PremiumFragmentArgs(
                redirectFrom = if (bundle.containsKey("redirectFrom")) {
                    // If the key is present but holds null, the call throws
                    // IllegalArgumentException instead of using the empty default.
                    bundle.getString("redirectFrom") ?: throw IllegalArgumentException(
                        "Argument \"redirectFrom\" is marked as non-null but was passed a null value."
                    )
                } else {
                    ""
                }
            )
        }
    }
}
