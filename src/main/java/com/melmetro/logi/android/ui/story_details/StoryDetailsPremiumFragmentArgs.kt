/*
 * Carries the storyId and isStoryPremium arguments for the premium story details screen.
 * fromBundle parses them from a Bundle and requires both keys to be present. Equality and the hash
 * combine both fields, so two instances match only when the id and the premium flag are both
 * equal.
 */
package com.melmetro.logi.android.ui.story_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoryDetailsPremiumFragmentArgs(
  val storyId: Long,
  val isStoryPremium: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoryDetailsPremiumFragmentArgs) return false
    if (this.storyId != other.storyId) return false
    if (this.isStoryPremium != other.isStoryPremium) return false
    return true
  }

  override fun hashCode(): Int {
    var result = storyId.hashCode()
    // The hash combines the fields with a multiplier of 31: storyId 5 with premium true gives
    // 31*5+1 = 156, and with premium false it gives 155.
    result = 31 * result + (if (isStoryPremium) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "StoryDetailsPremiumFragmentArgs(storyId=$storyId, isStoryPremium=$isStoryPremium)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoryDetailsPremiumFragmentArgs {
      bundle.setClassLoader(StoryDetailsPremiumFragmentArgs::class.java.classLoader)
      val __isStoryPremium : Boolean
      val __storyId : Long
      // storyId is checked before isStoryPremium, so a Bundle lacking both keys reports the
      // storyId error.
      if (bundle.containsKey("storyId")) {
        __storyId = bundle.getLong("storyId")
      } else {
        throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("isStoryPremium")) {
        __isStoryPremium = bundle.getBoolean("isStoryPremium")
      } else {
        throw IllegalArgumentException("Required argument \"isStoryPremium\" is missing and does not have an android:defaultValue")
      }
      return StoryDetailsPremiumFragmentArgs(__storyId, __isStoryPremium)
    }
  }
}
