package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.s0_2;

import dagger.hilt.android.internal.managers.f_2;

import hb.d_2;

import k2.c_2;

public abstract class InjectableFragment extends c_2 implements hb.b_2 {

  // Context wrapped around the host context for this fragment.
  private ContextWrapper injectedContext;
  private boolean hasContextSource;

  // Set once the fragment has been injected.
  private boolean injectionDone = false;

  // Creates the wrapped context on first use.
  private void initContext() {
    if (injectedContext == null) {
      injectedContext = f_2.b(super.v(), this);
      // Recorded together with the wrapper so v() can still return it later.
      hasContextSource = bb.a_2.a(super.v());
    }
  }

  @Override
  public LayoutInflater C0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.C0(savedInstanceState);
    // Clones the inflater so the fragment's views inflate with the wrapped context, leaving the
    // parent inflater untouched.
    return localInflater.cloneInContext(f_2.c(localInflater, this));
  }

  /** Lazily created by {@link #getComponentManager()}. */
  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  /** Returns the component manager, creating it once under a lock. */
  public final f_2 getComponentManager() {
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

  /** Creates the {@link f_2} used for this fragment. Subclasses may override it. */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  // Injects this fragment at most once.
  protected void injectOnce() {
    // The flag is set before injecting, so a second attach path or a re-entrant call does not
    // inject twice.
    if (!injectionDone) {
      injectionDone = true;
      ((FragmentInjector) g())
          .inject((SettingsFragment) d_2.a(this));
    }
  }

  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  @Override
  public s0_2.b_2 n() {
    return eb.a_2.b(this, super.n());
  }

  @Override
  public void o0(Activity activity) {
    super.o0(activity);
    // On a repeat attach the wrapped context must still belong to this same activity, otherwise
    // the check fails with the message below.
    hb.c_2.c(
        injectedContext == null || f_2.d(injectedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public void p0(Context context) {
    super.p0(context);
    initContext();
    injectOnce();
  }

  // Returns the wrapped context, or null while no context is available.
  @Override
  public Context v() {
    // Null is returned only when the host has no context and none was recorded, so callers never
    // get a stale wrapper.
    if (super.v() == null && !hasContextSource) {
      return null;
    }
    initContext();
    return injectedContext;
  }
}
