// Stand-in for the Mobile Ads SDK's internal data store; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class x8_2 {
}
