// Stand-in for the Mobile Ads SDK's internal ad request (A.r: the ad unit id, D: the network extras).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class lw2 {

  public final qm A;

  public final Bundle D;

  public lw2(qm adUnit, Bundle networkExtras) {
    this.A = adUnit;
    this.D = networkExtras;
  }
}
