/*
 * Supplies the NightLightViewModel class name as that view model's key string.
 */
package com.solderio.sleep.ui.nightlight;

public final class NightLightViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides("com.solderio.sleep.ui.nightlight.NightLightViewModel");
  }
}
