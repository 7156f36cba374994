/*
 * Supplies the HomeActivityViewModel class name as that view model's key string.
 */
package com.solderio.sleep.ui.activity;

public final class HomeActivityViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides("com.solderio.sleep.ui.activity.HomeActivityViewModel");
  }
}
