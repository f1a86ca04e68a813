/*
 * A process-wide slot that passes saved state from a finishing activity to its replacement.
 */
package com.melmetro.logi.android.ui

import android.os.Bundle

object PendingBundleHolder {
    var pendingBundle: Bundle? = null
}
