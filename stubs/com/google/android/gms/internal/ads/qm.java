// Stand-in for the Mobile Ads SDK's internal version info (r: the SDK version string).
package com.google.android.gms.internal.ads;

public final class qm {

  public final String r;

  public qm(String r) {
    this.r = r;
  }
}
