/*
 * Adds Hilt member injection to a data-binding fragment that must at runtime be a
 * TabContainerFragment. Attaching creates a context wrapper for this fragment, once, before
 * injecting members through the component from generatedComponent(), which must implement
 * TabContainerInjector. getContext() returns the wrapper, the layout inflater is cloned over a
 * fragment-bound wrapper, and the default ViewModel factory wraps the superclass one with Hilt's.
 * The component manager is made lazily and only once, under a lock.
 */
package com.melmetro.logi.android.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.melmetro.logi.android.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TabContainerBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so threads that skip the lock still see the manager fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stays null until ensureWrappedContext() runs, then lives as long as this instance;
     * onAttach(Activity) checks new hosts against it.
     */
    private ContextWrapper wrappedContext;
    private boolean disableGetContextFix;
    private boolean injected = false;

    TabContainerBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureWrappedContext() {
        if (wrappedContext == null) {
            wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check avoids locking after creation; the locked recheck keeps two threads
        // that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = wrappedContext;
        // Passes on the first attach; on later attaches the wrapper's activity must be this same
        // instance. For example, A then B fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, because injection reaches the component through
        // generatedComponent().
        ensureWrappedContext();
        injectMembersOnce();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureWrappedContext();
        injectMembersOnce();
    }

    // Members are injected only on the first attach.
    protected void injectMembersOnce() {
        // The flag is set before injecting, so a thrown failure leaves later attaches skipping
        // injection.
        if (!injected) {
            injected = true;
            final TabContainerInjector injector = ((TabContainerInjector) generatedComponent());
            final TabContainerFragment castedFragment = (TabContainerFragment) UnsafeCasts.unsafeCast(TabContainerBaseFragment.this);
            injector.inject(castedFragment);
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false (its value before the first attach), null is
        // returned; with the flag true, the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureWrappedContext();
        return wrappedContext;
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
