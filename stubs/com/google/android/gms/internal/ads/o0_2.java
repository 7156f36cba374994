// Stand-in for the Mobile Ads SDK's internal network monitor; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class o0_2 {
}
