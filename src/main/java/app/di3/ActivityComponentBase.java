/*
 * Declares the activity-scoped Hilt component as one abstract class. It implements the default
 * ViewModel factory entry point, the fragment component builder entry point and both main activity
 * injectors.
 */
package app.di3;

import com.melmetro.logi.android.ui.MainActivity2Injector;
import com.melmetro.logi.android.ui.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

@ActivityScoped
public abstract class ActivityComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivityInjector, MainActivity2Injector, GeneratedComponent {
  /**
   * Left abstract for the generated subclass, which supplies the set of ViewModel key strings.
   */
  public abstract Set<String> getViewModelKeys();
}
