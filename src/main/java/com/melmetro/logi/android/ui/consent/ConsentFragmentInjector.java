package com.melmetro.logi.android.ui.consent;

/**
 * Implemented by the generated component; e() is cast to this type to inject the fragment.
 */
public interface ConsentFragmentInjector {
  void injectConsentFragment(ConsentFragment consentFragment);
}
