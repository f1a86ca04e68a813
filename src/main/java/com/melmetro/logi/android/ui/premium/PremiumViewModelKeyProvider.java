package com.melmetro.logi.android.ui.premium;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the premium view model key; get() and getViewModelKey() return the same value.
 */
public final class PremiumViewModelKeyProvider implements Provider<String> {

    @Override
    public String get() {
        // The key is the class name itself; checkNotNullFromProvides only rejects null.
        return Preconditions.checkNotNullFromProvides(PremiumViewModelClassName.getViewModelClassName());
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PremiumViewModelClassName.getViewModelClassName());
    }
}
