package com.melmetro.logi.android.ui.code_sent;

/**
 * Implemented by the generated component; generatedComponent() is cast to this type to inject the fragment.
 */
public interface CodeSentFragmentInjector {
  void injectCodeSentFragment(CodeSentFragment codeSentFragment);
}
