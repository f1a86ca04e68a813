/*
 * Gives callers outside BaseDialogFragment a way to assign its analytics field directly, bypassing
 * any constructor.
 */
package com.melmetro.logi.android.ui;

import androidx.databinding.ViewDataBinding;

import analytics.AFTAnalytics;

/**
 * Injects the analytics dependency into a {@link BaseDialogFragment}.
 */
public final class BaseDialogFragmentAnalyticsSetter<T extends ViewDataBinding> {
    public static <T extends ViewDataBinding> void setAnalytics(BaseDialogFragment<T> baseDialog, AFTAnalytics analytics) {
        baseDialog.analytics = analytics;
    }
}
