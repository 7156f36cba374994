/*
 * Returns a fixed fully qualified class-name string, passed through Dagger's non-null check.
 */
package timer;

public final class TimerViewModelKey {

  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides("com.solderio.sleep.ui.timer.TimerDialogViewModel");
  }
}
