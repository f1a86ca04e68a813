package com.melmetro.logi.android.ui.dialog.loading;

/**
 * Injection entry reached by casting the component returned by generatedComponent().
 */
public interface LoadingDialogEntryPoint {
  void injectLoadingDialog(LoadingDialog fragment);
}
