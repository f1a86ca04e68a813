package com.melmetro.logi.android.ui.premium;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.melmetro.logi.android.ui.BaseViewModel;
import com.melmetro.logi.android.ui.BaseFragmentWithViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the premium screen, with a typed view model: holds the component manager, wraps the
 * host context, and injects the concrete fragment on attach.
 */
public abstract class PremiumBaseFragment<T extends ViewDataBinding, X extends BaseViewModel> extends BaseFragmentWithViewModel<T, X> implements GeneratedComponentManagerHolder {

    PremiumBaseFragment(int layout) {
        super(layout);
    }

    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built manager to other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    // Wraps the host context once, on first attach.
    private void ensureComponentContext() {
        if (componentContext == null) {
            // Needs an attached host; with super.getContext() still null the wrapper would wrap null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper, so the detached behaviour of getContext() is fixed for the
            // fragment's lifetime.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, so view-level injection resolves
        // against it.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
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
            // The cast fails unless the component from generatedComponent() implements PremiumComponent.
            ((PremiumComponent) this.generatedComponent()).inject(
                (PremiumFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivityContext = this.componentContext;
        // A re-attach must come from the same activity the wrapper was built on; otherwise this
        // throws.
        Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    // Returns null when detached, unless the flag keeps the wrapped context available.
    @Override
    public Context getContext() {
        // With the flag set, a detached fragment still returns the wrapper built earlier.
        if ((super.getContext()) == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models come through the Hilt factory, with the inherited factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory()
        );
    }
}
