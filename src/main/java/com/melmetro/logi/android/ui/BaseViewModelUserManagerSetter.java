package com.melmetro.logi.android.ui;

import app.user.UserManager;

/**
 * Injects the user manager into a {@link BaseViewModel}.
 */
public final class BaseViewModelUserManagerSetter{
    /**
     * Stores the user manager on the view model; any earlier value is replaced.
     */
    public static void setUserManager(BaseViewModel baseViewModel, UserManager userManager) {
        // navigateNext reads userManager, so it must be set before that runs.
        baseViewModel.userManager = userManager;
    }
}
