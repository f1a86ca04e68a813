/*
 * Concrete activity that adds only the Hilt entry-point annotation to HiltMainActivity2.
 */
package com.melmetro.logi.android.ui

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity2 : HiltMainActivity2()
