/*
 * Carries the two string arguments a navigation destination receives, an email and a pass key, and
 * converts them to and from a Bundle or a SavedStateHandle. toBundle writes both under the keys
 * "email" and "passKey", and both readers look up the same keys, so all three must agree on
 * spelling. Each reader throws IllegalArgumentException before the constructor runs, both for a
 * missing key and for a key that is present but holds null.
 */
package com.melmetro.logi.android.ui.new_password

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException
import kotlin.String
import kotlin.jvm.JvmStatic

public data class NewPasswordFragmentArgs(
  public val email: String,
  public val passKey: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("passKey", this.passKey)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewPasswordFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(NewPasswordFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // A key can be present yet hold null. That case is rejected separately from the missing
        // case, because the property is non-null.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __passKey : String?
      if (bundle.containsKey("passKey")) {
        __passKey = bundle.getString("passKey")
        if (__passKey == null) {
          throw IllegalArgumentException("Argument \"passKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passKey\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values passed their null checks, so smart casts let them pass as
      // String.
      return NewPasswordFragmentArgs(__email, __passKey)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewPasswordFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        // The indexed get is generic, so the declared String? type of __email decides what it is
        // read as.
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __passKey : String?
      if (savedStateHandle.contains("passKey")) {
        __passKey = savedStateHandle["passKey"]
        if (__passKey == null) {
          throw IllegalArgumentException("Argument \"passKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"passKey\" is missing and does not have an android:defaultValue")
      }
      return NewPasswordFragmentArgs(__email, __passKey)
    }
  }
}
