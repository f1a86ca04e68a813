/*
 * Shows a view, or hides it as GONE so it frees its layout space.
 */
@file:JvmName("ViewExtKt")

package com.melmetro.logi.android.ui.common

import android.view.View

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
