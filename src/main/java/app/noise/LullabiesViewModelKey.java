/*
 * Supplies the LullabiesFragmentViewModel class name as that view model's key string.
 */
package app.noise;

public final class LullabiesViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides("com.solderio.sleep.ui.lullabies.LullabiesFragmentViewModel");
  }
}
