package com.melmetro.logi.android.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.melmetro.logi.android.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import flags.ContextChecks;
import injection.FragmentCastHelper;
import injection.GeneratedComponentHolder;
import injection.Preconditions;
import viewmodels.HiltViewModelFactory;

/**
 * Base for the player screen: holds the component manager, wraps the host context for injection,
 * and injects the concrete fragment on attach.
 */
public abstract class PlayerBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentHolder {

    PlayerBaseFragment(int layout) {
        super(layout);
    }

    /**
     * Volatile so the double-checked creation in x() publishes a fully built manager to other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean injectedFlag;

    // Wraps the host context once, on first attach.
    private void ensureComponentContext() {
        if (componentContext == null) {
            // Needs an attached host; with super.z() still null the wrapper would wrap null.
            componentContext = FragmentComponentManager.createContextWrapper(super.z(), this);
            // Read once with the wrapper, so the detached behaviour of z() is fixed for the
            // fragment's lifetime.
            injectedFlag = ContextChecks.isFixDisabled(super.z());
        }
    }

    @Override
    public LayoutInflater H0(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.H0(savedInstanceState);
        // Inflated views get a context tied to this fragment, so view-level injection resolves
        // against it.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager x() {
        // Double-checked locking: the lock is taken only until the manager exists, and a single
        // instance is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private boolean injected = false;

    // Injects the concrete fragment only on the first attach.
    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so a second attach, even after a failed inject, never injects
            // twice.
            injected = true;
            // The cast fails unless the component from e() implements PlayerComponent.
            PlayerComponent componentBuilder = (PlayerComponent) this.e();
            ((PlayerComponent) componentBuilder).inject(
                (PlayerFragment) FragmentCastHelper.cast(this));
        }
    }

    @Override
    public void u0(Activity activity) {
        super.u0(activity);
        ContextWrapper wrappedActivityContext = this.componentContext;
        // A re-attach must come from the same activity the wrapper was built on; otherwise this
        // throws.
        Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void v0(Context context) {
        super.v0(context);
        ensureComponentContext();
        injectOnce();
    }

    // Returns null when detached, unless the flag keeps the wrapped context available.
    @Override
    public Context z() {
        // With the flag set, a detached fragment still returns the wrapper built earlier.
        if ((super.z()) == null && !injectedFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object e() {
        return x().e();
    }

    @Override
    public ViewModelProvider.Factory l() {
        // View models come through the Hilt factory, with the inherited factory as fallback.
        return HiltViewModelFactory.forFragment(
            this, super.l()
        );
    }
}
