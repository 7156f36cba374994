// Stand-in for the Mobile Ads SDK's internal key store; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class qh {
}
