package com.melmetro.logi.android.ui.consent;

/**
 * Implemented by the generated component; generatedComponent() is cast to this type to inject the fragment.
 */
public interface ConsentFragmentInjector {
  void injectConsentFragment(ConsentFragment consentFragment);
}
