// Stand-in for the Mobile Ads SDK's internal web cache; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class ef_2 {
}
