/*
 * Robolectric test of BillingHelper purchases against a billing service registered in the shadow
 * package manager. A first purchase ends in an Error result, and checkPremium and the stored flag
 * both report the user as not premium. After grantPurchasesForTest(true), a second purchase yields
 * a Purchased result and an Acknowledged result with code 0, and both checks then report premium.
 */
package app.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import androidx.test.core.app.ApplicationProvider;
import app.common.AppPreferences;
import com.android.billingclient.api.BillingClient;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingHelperTest {

    @Test
    public void purchaseStaysUnpaidUntilTheStoreGrantsIt() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        AppPreferences.INSTANCE.init(app);
        // As on a device with the store: its billing service is there.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        // Registering the service and then its bind intent filter lets an intent for that action
        // resolve to it in the shadow package manager.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = new BillingHelper(app);
        List<BillingHelper.Result> results = new ArrayList<>();
        helper.addListener(results::add);
        // Starts as true, so the first assertFalse proves the callback actually ran and reported
        // false.
        boolean[] premium = {true};

        helper.launchPurchase("remove_ad", activity);
        shadowOf(getMainLooper()).idle();
        helper.checkPremium(isPremium -> { premium[0] = isPremium; return null; });
        shadowOf(getMainLooper()).idle();
        assertTrue(results.get(results.size() - 1) instanceof BillingHelper.Result.Error);
        assertFalse(premium[0]);
        assertFalse(AppPreferences.INSTANCE.isUserPremium());

        // Reset in finally so the switch does not carry over into later tests, even when an
        // assertion fails.
        BillingClient.grantPurchasesForTest(true);
        try {
            helper.launchPurchase("remove_ad", activity);
            // The acknowledgement goes out on Dispatchers.IO and answers on the main thread.
            BillingHelper.Result.Acknowledged acknowledged = null;
            // Polls up to 200 times at 10 ms each, about two seconds in all, and drains the main
            // looper on every pass because the answer comes from another thread.
            for (int i = 0; i < 200 && acknowledged == null; i++) {
                Thread.sleep(10);
                shadowOf(getMainLooper()).idle();
                for (BillingHelper.Result result : results) {
                    if (result instanceof BillingHelper.Result.Acknowledged) acknowledged = (BillingHelper.Result.Acknowledged) result;
                }
            }
            helper.checkPremium(isPremium -> { premium[0] = isPremium; return null; });
            shadowOf(getMainLooper()).idle();
            assertTrue(results.stream().anyMatch(r -> r instanceof BillingHelper.Result.Purchased));
            // 0 is the billing library's OK response code. If no acknowledgement arrived in the
            // polling window, acknowledged is still null and this line throws.
            assertEquals(0, acknowledged.getResponseCode());
            assertTrue(premium[0]);
            assertTrue(AppPreferences.INSTANCE.isUserPremium());
        } finally {
            BillingClient.grantPurchasesForTest(false);
        }
    }
}
