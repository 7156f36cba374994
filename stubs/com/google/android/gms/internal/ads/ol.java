// Stand-in for the Mobile Ads SDK's internal clock; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class ol {
}
