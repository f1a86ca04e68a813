package com.melmetro.logi.android.ui;

import app.user.UserManager;

/**
 * Injects the user manager into a {@link BaseViewModel}.
 */
public final class BaseViewModelCallbackSetter{
    /**
     * Stores the user manager on the view model; any earlier value is replaced.
     */
    public static void setCallback(BaseViewModel baseViewModel, UserManager callback) {
        baseViewModel.userManager = callback;
    }
}
