package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.ab1;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.lw2;
import com.google.android.gms.internal.ads.qm;
import com.google.android.gms.internal.ads.s1_2;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;

/** Collects the "csa_" signals from an ad request's AdMob extras. */
final class CsaSignals {
  private final Context appContext;

  private final String slotId;

  private final Map<String, String> signals;

  private String adUnitId;

  private String csaHint;

  public CsaSignals(Context appContext, String slotId) {
    // Holding the application context rather than the passed one avoids keeping an activity alive
    // through this object.
    this.appContext = appContext.getApplicationContext();
    this.slotId = slotId;
    // A TreeMap keeps signals sorted by key, so iteration order is stable; later puts overwrite
    // earlier ones with the same key.
    this.signals = new TreeMap<>();
  }

  public final String getAdUnitId() {
    return adUnitId;
  }
  
  /**
   * Returns early without SDKVersion or flag data when the request has no AdMob extras bundle.
   */
  public final void load(lw2 adRequest, qm versionInfo) {
    adUnitId = adRequest.A.r;
    Bundle extras = adRequest.D;
    Bundle adapterBundle;
    if (extras != null) {
      adapterBundle = extras.getBundle(AdMobAdapter.class.getName());
    } else {
      adapterBundle = null;
    }

    if (adapterBundle == null) {
      return;
    }

    // The value under this key is kept as the hint, not as a signal.
    String hintKey = s1_2.c.a();

    // Copy "csa_"-prefixed extras without their prefix
    for (String key : adapterBundle.keySet()) {
      if (hintKey.equals(key)) {
        this.csaHint = adapterBundle.getString(key);
      } else if (key.startsWith("csa_")) {
        // For example "csa_width" is stored as "width"; a null bundle value is stored as null.
        this.signals.put(key.substring("csa_".length()), adapterBundle.getString(key));
      }
    }

    // SDK version
    this.signals.put("SDKVersion", versionInfo.r);

    // When the flag is on, add the data listed in the flag's JSON array
    if (s1_2.a.a()) {
      try {
        // Keys from this bundle are put last and so replace any extra or SDKVersion entry with the
        // same name.
        Bundle tcfSignals = ab1.b(this.appContext, new JSONArray(s1_2.b.a()));

        for (String key : tcfSignals.keySet()) {
          this.signals.put(key, tcfSignals.get(key).toString());
        }
      } catch (JSONException exception) {
        // An invalid JSON array skips only this extra data; signals gathered so far are kept.
        jm.c("Flag gads:afs:csa_tcf_data_to_collect not a valid JSON array", exception);
      }
    }
  }

  public final String getCsaHint() {
    return this.csaHint;
  }

  public final String getSlotId() {
    return this.slotId;
  }

  public final Map<String, String> getSignals() {
    return this.signals;
  }
}
