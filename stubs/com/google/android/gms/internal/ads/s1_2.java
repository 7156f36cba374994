// Stand-in for the Mobile Ads SDK's internal search-ads (CSA) flags, each read with a().
package com.google.android.gms.internal.ads;

public final class s1_2<T> {

  /** Whether the consent (TCF) data listed in b is collected. */
  public static final s1_2<Boolean> a = new s1_2<>(true);

  /** JSON array of the consent keys to collect. */
  public static final s1_2<String> b = new s1_2<>("[\"IABTCF_TCString\",\"IABTCF_gdprApplies\"]");

  /** The extras key that carries the CSA hint. */
  public static final s1_2<String> c = new s1_2<>("csa_hint");

  private final T value;

  private s1_2(T value) {
    this.value = value;
  }

  public T a() {
    return value;
  }
}
