// Stand-in for the Mobile Ads SDK's internal ad response (the signals query to add to the ad URL).
package com.google.android.gms.internal.ads;

public final class t22 {

  private final String query;

  public t22(String query) {
    this.query = query;
  }

  /** The URL with this response's query appended. */
  public String a(String url) {
    return url + (url.contains("?") ? "&" : "?") + query;
  }
}
