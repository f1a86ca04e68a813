package com.melmetro.logi.android.ui;

import androidx.databinding.ViewDataBinding;

import analytics.AFTAnalytics;

/**
 * Injects the analytics dependency into a {@link BaseFragment}.
 */
public final class BaseFragmentAnalyticsSetter<T extends ViewDataBinding> {
    /**
     * Assigns the analytics field directly, so it must run before the fragment first uses
     * analytics; nothing here checks for null.
     */
    public static <T extends ViewDataBinding> void setAnalytics(BaseFragment<T> baseFragment, AFTAnalytics analytics) {
        // analytics is a lateinit property, whose backing field Kotlin exposes, so Java can write
        // it directly.
        baseFragment.analytics = analytics;
    }
}
