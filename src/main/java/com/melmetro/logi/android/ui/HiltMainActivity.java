/*
 * Adds injection to MainActivity on top of BaseActivity2. A context-available listener registered
 * in the constructor calls injectActivity. That method takes the component from a lazily built
 * ActivityComponentManager, casts it to MainActivityInjector and injects this instance. The
 * injected flag and the manager field keep each step to once per instance.
 */
package com.melmetro.logi.android.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMainActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;
  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before the context first becomes
   * available.
   */
  HiltMainActivity() {
    super();

    registerInjectionListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists; the second check under the lock
    // stops concurrent callers from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before injecting, so a repeated context event does nothing; the cast needs the runtime
      // instance to be a MainActivity.
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects dependencies once a context becomes available.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The component comes from the lazily created manager, so calling generatedComponent() also creates it.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory to DefaultViewModelFactories as the delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
