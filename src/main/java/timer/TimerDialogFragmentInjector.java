/*
 * Assigns a given FirebaseProvider to a TimerDialogFragment's firebaseProvider field through one
 * static method.
 */
package timer;

import analytics.FirebaseProvider;

public final class TimerDialogFragmentInjector {

    public static void injectFirebaseProvider(TimerDialogFragment instance, FirebaseProvider firebaseProvider) {
        instance.firebaseProvider = firebaseProvider;
    }
}
