package com.melmetro.logi.android.ui.dialog.narrator_select;

/**
 * Injection entry reached by casting the component returned by generatedComponent().
 */
public interface NarratorSelectDialogEntryPoint {
  void injectNarratorSelectDialog(NarratorSelectDialog fragment);
}
