/*
 * Connects a sheet-style fragment to a Hilt component, injecting it once through
 * DialogInjectorComponent. The first attach builds a context wrapper that is then kept. The
 * component manager is created lazily under a lock on first use. getContext, the layout inflater
 * and the default view model factory all resolve through that wrapper or component.
 */
package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import base.BaseFragment;

public abstract class HiltBaseSheetFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager assigned inside the lock is visible to readers that skip the
     * lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injectDialog; it is flipped before injection, so repeated attach calls inject only
     * the first time.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    /**
     * Runs its body only on the first call; later calls keep the existing wrapper and flag even if
     * the base context changes.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context makes views inflated for this fragment
        // resolve against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Only threads that find the field null take the lock, and the second null check inside stops
     * a duplicate manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance, from inside the lock in getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectDialog() {
        if (!injected) {
            injected = true;
            // The component injects the owner returned by unsafeCast, which is typed as
            // LetsMixFragment.
            ((DialogInjectorComponent) generatedComponent()).injectDialog(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so that view models can be supplied by the Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to a different activity than the one the existing wrapper was built
        // around.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        injectDialog();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectDialog();
    }

    @Override
    public Context getContext() {
        // After detach, with the fix enabled, this reports null instead of returning the kept
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}
