/*
 * Declares the entry point that DiApplication calls to inject the App instance.
 */
package di;

import com.melmetro.logi.android.App;

public interface AppComponent {
  void injectApp(App app);
}
