/*
 * Builds PremiumViewModel with no arguments; each get() returns a new instance rather than a
 * shared one.
 */
package com.melmetro.logi.android.ui.premium;

import javax.inject.Provider;

public final class PremiumViewModelProvider implements Provider<PremiumViewModel> {
    @Override
    public PremiumViewModel get() {
        return newInstance();
    }

    public static PremiumViewModel newInstance() {
        return new PremiumViewModel();
    }
}
