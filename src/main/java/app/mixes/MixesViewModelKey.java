/*
 * Supplies the MixesViewModel class name as that view model's key.
 */
package app.mixes;

public final class MixesViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides("com.solderio.sleep.ui.mixes.MixesViewModel");
  }
}
