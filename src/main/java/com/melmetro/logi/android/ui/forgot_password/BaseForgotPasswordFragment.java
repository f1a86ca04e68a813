/*
 * Adds Hilt member injection to a data-bound ForgotPasswordFragment. Attaching builds a context
 * wrapper once and then injects the instance through the component of a FragmentComponentManager
 * created on first request. getContext returns that wrapper, the layout inflater is cloned into a
 * wrapped context, and the default view-model factory is built by Hilt over the superclass one. A
 * flag makes injection happen once per instance.
 */
package com.melmetro.logi.android.ui.forgot_password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.melmetro.logi.android.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseForgotPasswordFragment<T extends ViewDataBinding> extends BaseFragment<T>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Volatile so the lock-free first check in componentManager still sees a fully built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentLock = new Object();
  private ContextWrapper componentContext;
  /**
   * Set from Hilt's flag only when the wrapper is first built, so it is false before the first
   * attach.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  BaseForgotPasswordFragment(int layoutId) {
    super(layoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          // Runs only under the lock with the field still null, so one manager is built per
          // instance.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach this is null and the check passes; later, the wrapper's activity must be
    // the one now attaching.
    ContextWrapper wrapper = componentContext;
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    injectMembers();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectMembers();
  }

  /**
   * Reached by both onAttach overloads; the early flag keeps it to one injection. The component
   * must implement ForgotPasswordEntryPoint and this must be a ForgotPasswordFragment, or a cast
   * fails.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((ForgotPasswordEntryPoint) generatedComponent()).injectForgotPasswordFragment((ForgotPasswordFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a base context, only go on when the flag read in initComponentContext allows it
    if (super.getContext() == null && !disableGetContextFix) {
      // With the flag still false before any attach, a missing base context yields null.
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
