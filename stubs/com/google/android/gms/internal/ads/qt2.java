// Stand-in for the Mobile Ads SDK's internal session store; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class qt2 {
}
