package com.melmetro.logi.android.ui;

import keyboard.KeyboardHelper;

/**
 * Injects the keyboard helper into a {@link BaseActivity2}.
 */
public final class BaseActivityKeyboardHelperSetter {
    /**
     * Stores the keyboard helper on the activity, replacing any earlier value.
     */
    public static void setKeyboardHelper(BaseActivity2 baseActivity, KeyboardHelper keyboardHelper) {
        // There is no null check, so a null helper is stored as given.
        baseActivity.keyboardHelper = keyboardHelper;
    }
}
