// Stand-in for the Mobile Ads SDK's AdMob adapter; its class name keys the AdMob extras in a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
