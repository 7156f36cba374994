// Stand-in for the Mobile Ads SDK's internal request-signals builder (y: the query carrying SDK version and app).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class u32 {

  private u32() {
  }

  public static String y(String sdkVersion, Context context, boolean test) {
    Uri.Builder query = new Uri.Builder()
        .appendQueryParameter("sdk", sdkVersion)
        .appendQueryParameter("app", context.getPackageName());
    if (test) query.appendQueryParameter("adtest", "on");
    return query.build().getEncodedQuery();
  }
}
