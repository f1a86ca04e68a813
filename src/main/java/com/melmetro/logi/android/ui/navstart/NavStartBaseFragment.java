/*
 * Ties NavStartFragment into dependency injection through the Fragment lifecycle. On either
 * onAttach overload, the superclass runs first, then a ContextWrapper around the base context is
 * built once, and then the component from a lazily created FragmentComponentManager injects the
 * fragment, also once. getContext and the layout inflater hand out wrapped contexts, and
 * ViewModels come from a factory built over the superclass default. The manager, the wrapper and
 * the injected flag are per-instance state that these methods share.
 */
package com.melmetro.logi.android.ui.navstart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.melmetro.logi.android.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class NavStartBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /** The FragmentComponentManager handle for this holder. */
  private volatile FragmentComponentManager componentManager;

  /** Lock to make sure only one instance of the FragmentComponentManager is created. */
  private final Object componentLock = new Object();

  /** Flag to record whether the fragment has been injected. */
  private boolean injected = false;

  /** Wrap Fragment context for Hilt. */
  private ContextWrapper contextWrapper;

  /** When set, getContext() keeps returning the wrapper after the base context is gone. */
  private boolean disableGetContextFix;

  NavStartBaseFragment(int layoutResourceId) {
    super(layoutResourceId);
  }

  /**
   * Creates the context wrapper for this Fragment on first use.
   */
  private void ensureContextWrapper() {
    // The wrapper is made once from the first base context and never rebuilt, hence the
    // same-activity check in onAttach(Activity).
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids the lock after creation, and rechecking
    // inside the lock ensures only one manager is made under a race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before injectNavStartFragment is called, so later attaches skip injection; a
      // throwing injection leaves the flag true and is not attempted again.
      injected = true;
      ((NavStartFragmentInjector) generatedComponent())
          .injectNavStartFragment((NavStartFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before ensureContextWrapper so the comparison is with a previous attach; it is null
    // the first time, which passes the check.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // With no attach yet the flag is false and null is returned; after detach null is returned
    // too, unless the flag was read as true, in which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the FragmentComponentManager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    // Overridable hook, reached at most once per instance through componentManager() inside the
    // lock.
    return new FragmentComponentManager(/* fragment = */ this);
  }
}
