// Stand-in for the Mobile Ads SDK's internal logger (c: warning, d: debug).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class jm {

  private static final String TAG = "Ads";

  private jm() {
  }

  public static void c(String message, Throwable error) {
    Log.w(TAG, message, error);
  }

  public static void d(String message, Throwable error) {
    Log.d(TAG, message, error);
  }
}
