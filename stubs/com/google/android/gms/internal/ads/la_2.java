// Stand-in for the Mobile Ads SDK's internal thread handler; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class la_2 {
}
