package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import base.BaseFragment;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  // Context wrapped around the host context for this fragment.
  private ContextWrapper injectedContext;
  private boolean disableGetContextFix;

  // Set once the fragment has been injected.
  private boolean injectionDone = false;

  // Creates the wrapped context on first use.
  private void initContext() {
    if (injectedContext == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded together with the wrapper so getContext() can still return it later.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so the fragment's views inflate with the wrapped context, leaving the
    // parent inflater untouched.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /** Lazily created by {@link #getComponentManager()}. */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /** Returns the component manager, creating it once under a lock. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field makes the first creation visible to other
    // threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the {@link FragmentComponentManager} used for this fragment. Subclasses may override it. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects this fragment at most once.
  protected void injectOnce() {
    // The flag is set before injecting, so a second attach path or a re-entrant call does not
    // inject twice.
    if (!injectionDone) {
      injectionDone = true;
      ((FragmentInjector) generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach the wrapped context must still belong to this same activity, otherwise
    // the check fails with the message below.
    Preconditions.checkState(
        injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  // Returns the wrapped context, or null while no context is available.
  @Override
  public Context getContext() {
    // Null is returned only when the host has no context and none was recorded, so callers never
    // get a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return injectedContext;
  }
}
