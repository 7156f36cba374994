package app.core;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application that owns the singleton component through its component
 * manager and injects the application once when it is created.
 */
public abstract class ComponentApplication extends android.app.Application implements GeneratedComponentManager<Object> {

  /**
   * The component is built lazily by the manager, the first time generatedComponent() is called, not when the
   * application object is made.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return AppComponents.builder()
              .applicationContextModule(new ApplicationContextModule(ComponentApplication.this))
              .build();
        }
      });

  /**
   * Guards against running injection twice if subclasses also call injectIfNeeded.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ApplicationComponentManager getComponentManager() {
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
      ((AppInjector) generatedComponent()).injectApp(UnsafeCasts.unsafeCast(this));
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
