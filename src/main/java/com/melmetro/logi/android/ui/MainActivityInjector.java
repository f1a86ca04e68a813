package com.melmetro.logi.android.ui;

/**
 * Implemented by the generated component; generatedComponent() is cast to this type to inject MainActivity.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
