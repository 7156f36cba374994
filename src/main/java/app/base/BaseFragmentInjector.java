/*
 * Sets the analytics provider that a BaseFragment screen logs its share and airplane-mode events
 * through.
 */
package app.base;

import analytics.FirebaseProvider;
import base.BaseFragment;

public final class BaseFragmentInjector {

    public static void injectFirebaseProvider(BaseFragment instance, FirebaseProvider firebaseProvider) {
        instance.tracker = firebaseProvider;
    }
}
