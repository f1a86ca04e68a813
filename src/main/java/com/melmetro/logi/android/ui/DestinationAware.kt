/*
 * Gives a screen an integer destination id; BaseFragment returns -1.
 */
package com.melmetro.logi.android.ui

interface DestinationAware {
    val destinationId: Int
}
