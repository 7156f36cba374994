// Stand-in for the Mobile Ads SDK's internal view registry; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class ob_2 {
}
