/*
 * Supplies the PremiumDialogViewModel class name as that view model's key string.
 */
package app.premium;

public final class PremiumViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides("com.solderio.sleep.ui.premium.PremiumDialogViewModel");
  }
}
