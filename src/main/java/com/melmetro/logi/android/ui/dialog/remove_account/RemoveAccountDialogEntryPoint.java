package com.melmetro.logi.android.ui.dialog.remove_account;

/**
 * Injection entry reached by casting the component returned by generatedComponent().
 */
public interface RemoveAccountDialogEntryPoint {
  void injectRemoveAccountDialog(RemoveAccountDialog fragment);
}
