/*
 * Sets the analytics provider field that HomeActivity uses for tracking.
 */
package com.solderio.sleep.ui.activity;

import analytics.FirebaseProvider;

public final class HomeActivityInjector {

    public static void injectFirebaseProvider(HomeActivity instance, FirebaseProvider firebaseProvider) {
        instance.firebaseProvider = firebaseProvider;
    }
}
