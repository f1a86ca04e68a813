/*
 * Sets the lateinit loading helper. This must happen before the login state first emits, otherwise
 * reading fragmentLoadingHelper in setupUi's observer throws.
 */
package com.melmetro.logi.android.ui;

import androidx.databinding.ViewDataBinding;

import app.loading.FragmentLoadingHelper;

/**
 * Injects the loading helper into a {@link BaseFragmentWithViewModel}.
 */
public final class BaseFragmentWithViewModelLoadingHelperSetter<T extends ViewDataBinding, X extends BaseViewModel> {
    public static <T extends ViewDataBinding, X extends BaseViewModel> void setLoadingHelper(BaseFragmentWithViewModel<T, X> baseFragment, FragmentLoadingHelper loadingHelper) {
        baseFragment.fragmentLoadingHelper = loadingHelper;
    }
}
