/*
 * Ties a data-binding fragment to Hilt. Attaching creates the context wrapper once and performs a
 * single injection through the fragment component. The component's manager is created on first
 * request behind a lock. getContext serves that wrapper, and onGetLayoutInflater clones the
 * inflater over a fresh one.
 */
package com.melmetro.logi.android.ui.tabs.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.melmetro.logi.android.ui.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SearchTabFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() hands other threads a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Only used to serialize the first creation of componentManager.
     */
    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Set from the parent context together with the wrapper. If true, getContext returns the
     * wrapper even while the parent context is null.
     */
    private boolean disableGetContextFix;

    /**
     * Needed because injectOnce is called from both onAttach overloads, which can both fire for a
     * single attach.
     */
    private boolean injected = false;

    SearchTabFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only once. Later attaches keep the first wrapper and the first
     * disableGetContextFix value.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState)  {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, so inflated views get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Example: threads A and B both see null, and A takes the lock and creates the manager.
        // When B enters, its recheck sees the manager and skips creation.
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
        // This runs after super.onAttach so the parent context is available. If a wrapper already
        // exists for another activity, the check throws.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    protected void injectOnce() {
        if (!injected) {
            // Flipped before injecting, so re-entry or a thrown exception does not lead to a
            // second attempt.
            injected = true;
            // The cast requires the component to implement SearchTabInjector and this object to be
            // a SearchTabFragment.
            SearchTabInjector searchTabInjector = (SearchTabInjector) generatedComponent();
            SearchTabFragment searchTabFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            searchTabInjector.inject(searchTabFragment);
        }
    }

    @Override
    public Context getContext() {
        // Before attach the parent context is null. Null is returned then unless disableGetContextFix
        // was recorded as true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With a null parent this line is reached only when the flag is true. Since that flag is
        // set together with the wrapper, the call leaves it unchanged.
        initComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent()  {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Supplies the superclass factory to Hilt, which builds the factory used for this
        // fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
