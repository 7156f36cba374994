/*
 * Supplies the PlayerFragmentViewModel class name as that view model's key string.
 */
package app.ui.player;

public final class PlayerViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides("com.solderio.sleep.ui.player.PlayerFragmentViewModel");
  }
}
