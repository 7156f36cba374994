/*
 * Returns a fixed class-name string, which SettingsViewModelKey hands out as its key.
 */
package app.settings;

public final class SettingsViewModelName {

  public static String viewModelClassName() {
    return "com.solderio.sleep.ui.settings.SettingsViewModel";
  }
}
