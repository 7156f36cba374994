// Stand-in for Google Mobile Ads' LoadAdError: placeholder ads always load, so none is ever made.
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {
    }
}
