package com.melmetro.logi.android.ui.dialog.loading

import app.binding.BaseEmptyBinding
import com.melmetro.logi.android.R
import kotlinx.coroutines.delay

/**
 * A full-screen loading dialog.
 *
 * This dialog becomes cancelable only after a delay of five seconds.
 */
class LoadingDialog : LoadingDialogBase<BaseEmptyBinding>(R.layout.dialog_loading) {

    /**
     * Keeps the dialog non-cancelable for five seconds, then makes it cancelable.
     */
    override suspend fun onLoadData() {
        // Set before the delay so the dialog cannot be dismissed even in the first instant it is
        // shown.
        isCancelable = false
        // For five seconds back presses and outside taps cannot dismiss the dialog; a cancelled
        // coroutine stops here and leaves it non-cancelable.
        delay(5000L)
        isCancelable = true
    }

    override val destinationId: Int get() = R.id.loadingDialog

    override fun isFullScreen(): Boolean = true
}
