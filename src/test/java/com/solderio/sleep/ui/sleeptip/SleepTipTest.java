/*
 * Robolectric tests of the sleep-tip screen; each builds SleepTipActivity and idles the main
 * looper so that posted work finishes before anything is checked. The first test checks that there
 * are ten pages, ten tab dots and one banner child. It then shares the second tip, checks the text
 * inside the chooser intent, and expects back to finish the activity. The second test turns on
 * BillingClient's purchase grant, buys the ad-removal item and waits until preferences report
 * premium. A screen built after that must have an empty banner container.
 */
package com.solderio.sleep.ui.sleeptip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import app.common.AppPreferences;
import app.core.BillingHelper;
import com.android.billingclient.api.BillingClient;
import com.solderio.sleep.Home;
import com.google.android.material.tabs.TabLayout;
import com.nts.relaxco.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepTipTest {
    @Test
    public void tenTipsPageWithDotsAndShareSendsTheCurrentOne() {
        SleepTipActivity activity = Robolectric.buildActivity(SleepTipActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(10, pager.getAdapter().getItemCount());
        assertEquals(10, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());

        // Index 1 is the second tip, which is the dreamfeed tip that the expected share text below
        // is built from.
        pager.setCurrentItem(1, false);
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_sleep_tip_text, activity.getString(R.string.dreamfeed),
                activity.getString(R.string.dreamfeed_desc)), share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noBannerOnceTheUserHasBoughtPremium() {
        BillingClient.grantPurchasesForTest(true);
        // The finally block clears BillingClient's static grant flag and owned purchases, so later
        // tests start unbought even if the purchase or the wait throws.
        try {
            BillingHelper.Companion.requireInstance().launchPurchase("remove_ad", Robolectric.buildActivity(SleepTipActivity.class).setup().get());
            Home.idleUntil(AppPreferences.INSTANCE::isUserPremium);
        } finally {
            BillingClient.grantPurchasesForTest(false);
        }
        SleepTipActivity activity = Robolectric.buildActivity(SleepTipActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
    }
}
