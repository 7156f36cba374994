/*
 * Supplies the SleepTipViewModel class name as that view model's key string.
 */
package com.solderio.sleep.ui.sleeptip;

public final class SleepTipViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides("com.solderio.sleep.ui.sleeptip.SleepTipViewModel");
  }
}
