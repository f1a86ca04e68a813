/*
 * Concrete activity that adds only the Hilt entry-point annotation to HiltMainActivity.
 */
package com.melmetro.logi.android.ui

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : HiltMainActivity()
