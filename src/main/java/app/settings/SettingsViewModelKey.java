package app.settings;

public final class SettingsViewModelKey implements sb.a_2 {

  /**
   * The key is derived from the class name, so both must change together.
   */
  public static String getViewModelKey() {
    return ib.b_2.c(
        SettingsViewModelName.viewModelClassName());
  }
}
