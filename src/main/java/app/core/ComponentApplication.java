package app.core;

import com.solderio.sleep.App;

/**
 * Base application that owns the singleton component through its component
 * manager and injects the application once when it is created.
 */
public abstract class ComponentApplication extends c8.b_2 implements hb.b_2 {

  /**
   * The component is built lazily by the manager, the first time g() is called, not when the
   * application object is made.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
          return AppComponents.builder()
              .applicationContextModule(new fb.a_2(ComponentApplication.this))
              .build();
        }
      });

  /**
   * Guards against running injection twice if subclasses also call injectIfNeeded.
   */
  private boolean injected = false;

  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  /**
   * This allows subclasses to initialize any field injection prior to
   * accessing any dependencies from this application.
   */
  protected void injectIfNeeded() {
    // The flag is set before injecting, so a nested call during injection does not inject again.
    if (!injected) {
      injected = true;
      ((AppInjector) g()).injectApp((App) hb.d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so fields are set before any code in the superclass
    // uses them.
    injectIfNeeded();
    super.onCreate();
  }
}
