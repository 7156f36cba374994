package app.settings;

/**
 * Injection entry point reached by casting the component from g().
 */
public interface FragmentInjector {

  void inject(SettingsFragment fragment);
}
