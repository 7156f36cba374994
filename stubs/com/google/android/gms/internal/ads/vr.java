// Stand-in for the Mobile Ads SDK's internal connectivity service; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class vr {
}
