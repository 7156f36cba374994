// Stand-in for the Mobile Ads SDK's internal media session service; ServiceLocator holds one.
package com.google.android.gms.internal.ads;

public final class jq {
}
