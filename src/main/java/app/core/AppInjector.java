package app.core;

import com.solderio.sleep.App;

/** Injection entry point of the application, reached by casting the singleton component. */
public interface AppInjector {
    /**
     * Fills the App's injected members from the singleton component.
     */
    void injectApp(App app);
}
