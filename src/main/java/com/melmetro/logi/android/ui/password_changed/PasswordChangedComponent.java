/*
 * The base fragment's injectOnce casts its generated component to this interface to inject the
 * fragment.
 */
package com.melmetro.logi.android.ui.password_changed;

public interface PasswordChangedComponent {
    void inject(PasswordChangedFragment instance);
}
