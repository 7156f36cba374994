package app.settings;

/**
 * Injection entry point reached by casting the component from generatedComponent().
 */
public interface FragmentInjector {

  void inject(SettingsFragment fragment);
}
