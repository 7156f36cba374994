// Stand-in for the Mobile Ads SDK's internal random source; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class fr2 {
}
