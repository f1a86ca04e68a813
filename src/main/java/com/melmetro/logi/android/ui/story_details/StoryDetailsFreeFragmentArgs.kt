/*
 * Holds the one required storyId argument for the free story details screen and rebuilds it from a
 * navigation Bundle with fromBundle, which fails fast when the key is absent; equality, hashing
 * and the text form depend only on storyId.
 */
package com.melmetro.logi.android.ui.story_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoryDetailsFreeFragmentArgs(
  val storyId: Long
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoryDetailsFreeFragmentArgs) return false
    if (this.storyId != other.storyId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = storyId.hashCode()
    return result
  }

  override fun toString(): String {
    return "StoryDetailsFreeFragmentArgs(storyId=$storyId)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoryDetailsFreeFragmentArgs {
      bundle.setClassLoader(StoryDetailsFreeFragmentArgs::class.java.classLoader)
      val __storyId : Long
      // containsKey is checked first because getLong returns 0 for a missing key, which could not
      // be told apart from a real id of 0.
      if (bundle.containsKey("storyId")) {
        __storyId = bundle.getLong("storyId")
      } else {
        throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
      }
      return StoryDetailsFreeFragmentArgs(__storyId)
    }
  }
}
