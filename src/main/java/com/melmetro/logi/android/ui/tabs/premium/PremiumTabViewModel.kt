/*
 * Injectable ViewModel with no state or logic of its own.
 */
package com.melmetro.logi.android.ui.tabs.premium

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PremiumTabViewModel @Inject constructor() : ViewModel()
