/*
 * Assigns a given FirebaseProvider to a ThanksDialogFragment's firebaseProvider field through one
 * static method.
 */
package thanks;

import analytics.FirebaseProvider;

public final class ThanksDialogFragmentInjector {

    public static void injectFirebaseProvider(ThanksDialogFragment instance, FirebaseProvider firebaseProvider) {
        instance.firebaseProvider = firebaseProvider;
    }
}
