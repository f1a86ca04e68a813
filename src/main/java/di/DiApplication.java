/*
 * Builds the dependency graph on first request through a component manager and injects the
 * application into it once at startup. The supplier creates a DaggerAppComponent with this
 * application as its context module. onCreate injects before calling super.onCreate, so injected
 * fields are already set when the base startup runs.
 */
package di;

import android.app.Application;

import app.di3.DaggerAppComponent;

import com.melmetro.logi.android.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DiApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Stops a second injection if injectApplication is called again, for example by a subclass.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.newBuilder()
          .applicationModule(new ApplicationContextModule(DiApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    injectApplication();
    super.onCreate();
  }

  protected void injectApplication() {
    if (!injected) {
      injected = true;
      ((AppComponent) generatedComponent()).injectApp((App) UnsafeCasts.unsafeCast(this));
    }
  }
}
