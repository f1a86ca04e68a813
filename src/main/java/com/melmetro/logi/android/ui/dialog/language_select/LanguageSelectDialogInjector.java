package com.melmetro.logi.android.ui.dialog.language_select;

/**
 * Implemented by the generated component; generatedComponent() is cast to this type to inject the dialog.
 */
public interface LanguageSelectDialogInjector {
  void injectLanguageSelectDialog(LanguageSelectDialog languageSelectDialog);
}
