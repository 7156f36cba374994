// Stand-in for the Mobile Ads SDK's internal consent-data reader (IAB TCF values in the default shared preferences).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Map;

import org.json.JSONArray;

public final class ab1 {

  private ab1() {
  }

  /** The stored values of the listed keys that are present, as strings. */
  @SuppressWarnings("deprecation")
  public static Bundle b(Context context, JSONArray keys) {
    Map<String, ?> stored = PreferenceManager.getDefaultSharedPreferences(context).getAll();
    Bundle values = new Bundle();
    for (int i = 0; i < keys.length(); i++) {
      String key = keys.optString(i);
      if (stored.get(key) != null) values.putString(key, String.valueOf(stored.get(key)));
    }
    return values;
  }
}
