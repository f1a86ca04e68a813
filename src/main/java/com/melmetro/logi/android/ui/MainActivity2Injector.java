package com.melmetro.logi.android.ui;

/**
 * Implemented by the generated component; generatedComponent() is cast to this type to inject MainActivity2.
 */
public interface MainActivity2Injector {
  void injectMainActivity2(MainActivity2 mainActivity2);
}
