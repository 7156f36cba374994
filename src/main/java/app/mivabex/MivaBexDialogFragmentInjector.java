/*
 * Sets the analytics provider field that MivaBexDialogFragment reports its events through.
 */
package app.mivabex;

import analytics.FirebaseProvider;

public final class MivaBexDialogFragmentInjector {

    public static void injectFirebaseProvider(MivaBexDialogFragment instance, FirebaseProvider firebaseProvider) {
        instance.firebaseProvider = firebaseProvider;
    }
}
