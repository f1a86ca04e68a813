package com.melmetro.logi.android.ui.code_sent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.x0_2;

import com.melmetro.logi.android.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltCodeSentFragment<T extends ViewDataBinding> extends BaseFragment<T> implements jc.c_2 {

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;
  private ContextWrapper contextWrapper;
  private boolean isDefaultContext;
  /**
   * Ensures the fragment is injected only once even though both attach overloads call
   * injectFragment.
   */
  private boolean injected = false;

  HiltCodeSentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // The wrapper is built once; later calls keep the first one and its recorded isDefaultContext
    // flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.z(), this);
      isDefaultContext = dc.a_2.a(super.z());
    }
  }

  @Override
  public LayoutInflater H0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.H0(savedInstanceState);
    // Wraps the inflater's context so views inflated by this fragment resolve through the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager x() {
    // Double-checked locking: the outer check avoids locking once built, the inner one stops two
    // threads each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting so a re-entrant call during injection returns early.
      injected = true;
      ((CodeSentFragmentInjector) e()).injectCodeSentFragment((CodeSentFragment) jc.f_2.a(this));
    }
  }

  @Override
  public void u0(Activity activity) {
    super.u0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails if a retained fragment is reattached to a different activity, since the wrapper still
    // points at the first one.
    jc.d_2.c(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    // The wrapper must exist before injection so dependencies see the wrapped context.
    initContext();
    injectFragment();
  }

  @Override
  public void v0(Context context) {
    super.v0(context);
    initContext();
    injectFragment();
  }

  @Override
  public Context z() {
    // Returns null while detached unless the recorded flag says the default context applies;
    // otherwise returns the wrapper, creating it if needed.
    if (super.z() == null && !isDefaultContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object e() {
    return x().generatedComponent();
  }

  @Override
  public x0_2.b_2 l() {
    return gc.a_2.b(this, super.l());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
