/*
 * Adds injection to LanguageSelectDialog over BaseDialogFragment. When attached, the dialog wraps
 * the host context once in initContext. injectDialog then casts the component of the lazily
 * created FragmentComponentManager to LanguageSelectDialogInjector and injects this instance.
 * getContext hands back the stored wrapper, which onAttach(Activity) also checks against the new
 * activity.
 */
package com.melmetro.logi.android.ui.dialog.language_select;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.melmetro.logi.android.ui.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltLanguageSelectDialog<T extends ViewDataBinding> extends BaseDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private final Object componentLock = new Object();

  /**
   * Volatile so a manager assigned inside the lock is fully visible to later unlocked reads.
   */
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper contextWrapper;
  /**
   * Captured with the first wrapper; when true, getContext keeps serving that wrapper after the
   * dialog's own context is gone.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  HiltLanguageSelectDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // The wrapper is built once; later calls keep the first one and its recorded disableGetContextFix
    // flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for the dialog receive a context wrapped around this fragment, not the bare
    // inflater context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The first attach passes because no wrapper exists; any later attach must resolve the saved
    // wrapper to the same activity or the check fails.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initContext();
    injectDialog();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectDialog();
  }

  protected void injectDialog() {
    if (!injected) {
      // Raised before the inject call, so a second onAttach for the same attachment skips it; the
      // instance must really be a LanguageSelectDialog.
      injected = true;
      ((LanguageSelectDialogInjector) generatedComponent()).injectLanguageSelectDialog((LanguageSelectDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The flag is false until initContext runs, so this yields null before attach, and after
    // detach too unless the fix was disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
