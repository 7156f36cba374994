/*
 * Robolectric tests for the ad helpers. The first stores a preference and an extras bundle, loads
 * CsaSignals and checks the collected map, the hint and the ad unit. The second runs WebViewLoader
 * with async tasks executed inline and checks the URL that was loaded into the WebView.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.lw2;
import com.google.android.gms.internal.ads.qm;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsTest {
  private final Application app = ApplicationProvider.getApplicationContext();

  @Test
  public void csaSignalsCollectsPrefixedExtrasVersionAndConsent() {
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_TCString", "CP1").commit();
    // Of these extras, csa_width reaches the map as width, csa_hint appears only as the hint, and
    // other is not collected at all.
    Bundle admob = new Bundle();
    admob.putString("csa_width", "300");
    admob.putString("csa_hint", "sleep");
    admob.putString("other", "x");
    Bundle extras = new Bundle();
    extras.putBundle(AdMobAdapter.class.getName(), admob);

    CsaSignals signals = new CsaSignals(app, "slot-1");
    signals.load(new lw2(new qm("ad-unit-7"), extras), new qm("22.0.0"));

    // A TreeMap only gives a stable expected value, since map equality compares entries and not
    // the order or the implementation.
    Map<String, String> expected = new TreeMap<>();
    expected.put("width", "300");
    expected.put("SDKVersion", "22.0.0");
    expected.put("IABTCF_TCString", "CP1");
    assertEquals(expected, signals.getSignals());
    assertEquals("sleep", signals.getCsaHint());
    assertEquals("ad-unit-7", signals.getAdUnitId());
  }

  @Test
  public void webViewLoaderLoadsTheUrlWithTheAdResponse() {
    // Async tasks run on the calling thread so the load finishes inside the test, and the looper
    // idle below then runs whatever was posted to the main thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    WebView webView = new WebView(app);
    new WebViewLoader(app, new qm("22.0.0"), webView, "https://ads.example/page").load();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("https://ads.example/page?sdk=22.0.0&app=com.nts.relaxco", shadowOf(webView).getLastLoadedUrl());
  }
}
