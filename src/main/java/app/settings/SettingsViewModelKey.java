/*
 * Returns the class name from SettingsViewModelName, throwing if checkNotNullFromProvides finds
 * null.
 */
package app.settings;

public final class SettingsViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        SettingsViewModelName.viewModelClassName());
  }
}
