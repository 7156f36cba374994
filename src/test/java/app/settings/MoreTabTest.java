/*
 * Drives the home screen's More tab under Robolectric for a free user. Each settings row and
 * toolbar item must start its expected activity or intent, rows for asks already made must leave
 * the list after a resume, and the premium dialog must only make the user premium once test
 * billing grants purchases. The helpers work in order: more selects the tab and waits until the
 * fragment tagged "tab:4" has a view and a filled list, titles lays that list out tall and reads
 * every row title, and tap finds a row by its string and clicks it. Started intents are read back
 * from the activity's shadow.
 */
package app.settings;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.common.AppPreferences;
import app.premium.PremiumDialogFragment;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import com.nts.relaxco.R;
import com.solderio.sleep.Home;
import com.solderio.sleep.ui.activity.HomeActivity;
import com.solderio.sleep.ui.nightlight.NightLightActivity;
import com.solderio.sleep.ui.sleeptip.SleepTipActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import thanks.ThanksDialogFragment;

/** The More tab as the home screen shows it to a free user. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {
    /**
     * Selects More through the bottom navigation and waits in two steps, first for the fragment
     * tagged tab:4 to be a SettingsFragment with a view, then for its list to hold rows, so
     * callers can read titles at once.
     */
    private static SettingsFragment more(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_more);
        Home.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("tab:4") instanceof SettingsFragment
                && home.getSupportFragmentManager().findFragmentByTag("tab:4").getView() != null);
        RecyclerView list = home.getSupportFragmentManager().findFragmentByTag("tab:4").getView().findViewById(R.id.settingsList);
        Home.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return (SettingsFragment) home.getSupportFragmentManager().findFragmentByTag("tab:4");
    }

    /** Selects a sound tab and returns its grid. */
    private static RecyclerView grid(HomeActivity home, int tab) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNav)).setSelectedItemId(tab);
        // Waits only for the shown tab's view, not its rows; callers wait on item counts
        // themselves.
        Home.idleUntil(() -> Home.shownTab(home).getView() != null);
        return Home.shownTab(home).getView().findViewById(R.id.recyclerViewLullabies);
    }

    /** Lays the list out and reads each row's title. */
    private static List<String> titles(SettingsFragment more) {
        RecyclerView list = more.getView().findViewById(R.id.settingsList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.titleText)).getText().toString());
        }
        return titles;
    }

    private static void tap(SettingsFragment more, int titleResId) {
        // Finds the row by its localized title, so row order may change; titles lays the list out
        // each time, so the holder at that position exists.
        int position = titles(more).indexOf(more.getString(titleResId));
        // On failure the message lists the titles that were present.
        assertTrue(titles(more) + " lacks " + more.getString(titleResId), position >= 0);
        RecyclerView list = more.getView().findViewById(R.id.settingsList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The condition is always true, so this call adds no wait; it is there to run queued work
        // after the click.
        Home.idleUntil(() -> true);
    }

    @Test
    public void rowsAndMenuOpenTheirScreensAndIntents() {
        HomeActivity home = Home.startAfterSplash().get();
        SettingsFragment more = more(home);
        // Registers a mail app for the SENDTO intent so the contact row has something to resolve;
        // its data is compared with what the contact row starts.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        tap(more, R.string.become_premium);
        Home.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("NewPremiumDialogFragment") instanceof PremiumDialogFragment);
        // Rows are tapped in this order and the next started intent is read after each, so
        // started.get(i) belongs to rows[i].
        int[] rows = {R.string.settings_download, R.string.settings_rate_title, R.string.settings_share_title,
                R.string.settings_instagram_title, R.string.night_light, R.string.settings_contact_us_title};
        List<Intent> started = new ArrayList<>();
        for (int row : rows) {
            tap(more, row);
            started.add(shadowOf(home).getNextStartedActivity());
        }
        // The download row opens a different store listing than the rate row checked next.
        assertEquals(Uri.parse("market://details?id=com.nts.meditation"), started.get(0).getData());
        assertEquals(Uri.parse("market://details?id=com.nts.relaxco"), started.get(1).getData());
        assertEquals(Intent.ACTION_CHOOSER, started.get(2).getAction());
        assertEquals(Uri.parse("http://instagram.com/_u/app.example"), started.get(3).getData());
        assertEquals(NightLightActivity.class.getName(), started.get(4).getComponent().getClassName());
        assertEquals(mail.getData(), started.get(5).getData());
        // Tapping rate, Instagram and download also stores that each ask was made.
        assertTrue(AppPreferences.INSTANCE.isAskRating() && AppPreferences.INSTANCE.getHasAskedIgFollow()
                && AppPreferences.INSTANCE.getHasAskedDownloadZen());
        // A tap between the list's refill and its next layout has no position and opens nothing.
        RecyclerView list = more.getView().findViewById(R.id.settingsList);
        View row = list.findViewHolderForAdapterPosition(titles(more).indexOf(more.getString(R.string.night_light))).itemView;
        list.getAdapter().notifyDataSetChanged();
        row.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        Toolbar toolbar = more.getView().findViewById(R.id.toolbar);
        // The title joins the settings label with the version, here 7.4.1.
        assertEquals("Settings (version 7.4.1)", toolbar.getTitle().toString());
        toolbar.getMenu().performIdentifierAction(R.id.menu_sleep_tip, 0);
        assertEquals(SleepTipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askedRowsLeaveTheListOnResumeAndOpenNothingTwice() {
        ActivityController<HomeActivity> controller = Home.startAfterSplash();
        HomeActivity home = controller.get();
        SettingsFragment more = more(home);
        // Rate and Instagram are each tapped twice; only the first tap of each may open anything.
        tap(more, R.string.settings_rate_title);
        tap(more, R.string.settings_rate_title);
        tap(more, R.string.settings_instagram_title);
        tap(more, R.string.settings_instagram_title);
        List<Uri> opened = new ArrayList<>();
        // Drains every started intent; exactly one of each shows the second taps opened nothing,
        // and they come back newest first, so Instagram precedes the rate page.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) opened.add(next.getData());
        assertEquals(asList(Uri.parse("http://instagram.com/_u/app.example"), Uri.parse("market://details?id=com.nts.relaxco")), opened);

        // After a pause and resume, the rows already asked about must be gone from the list.
        controller.pause().resume();
        Home.idleUntil(() -> !titles(more).contains(more.getString(R.string.settings_rate_title)));
        assertFalse(titles(more).contains(more.getString(R.string.settings_instagram_title)));
    }

    @Test
    public void premiumDialogPurchaseStaysUnpaidUntilGrantedThenThanksAndNoAds() {
        ActivityController<HomeActivity> controller = Home.startAfterSplash();
        HomeActivity home = controller.get();
        // Both sound grids are opened and fully loaded, ad rows included, before More is shown, so
        // they already exist when the purchase happens.
        RecyclerView lullabies = grid(home, R.id.navigation_lullaby);
        Home.idleUntil(() -> lullabies.getAdapter().getItemCount() == 5);
        RecyclerView noise = grid(home, R.id.navigation_noise);
        Home.idleUntil(() -> noise.getAdapter().getItemCount() == 4);
        SettingsFragment more = more(home);
        tap(more, R.string.become_premium);
        Home.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("NewPremiumDialogFragment") != null);
        PremiumDialogFragment premium = (PremiumDialogFragment) home.getSupportFragmentManager().findFragmentByTag("NewPremiumDialogFragment");
        Home.idleUntil(() -> premium.getView() != null);
        RecyclerView features = premium.getView().findViewById(R.id.recyclerViewPremiumItems);
        // The premium dialog lists four feature rows.
        assertEquals(4, features.getAdapter().getItemCount());

        // Without a billing grant the banner button's purchase does not complete: the dialog stays
        // open, the user stays free and the premium row remains.
        premium.getView().findViewById(R.id.buttonBannerPremium).performClick();
        Home.idleUntil(() -> true);
        assertTrue(premium.isAdded());
        assertFalse(AppPreferences.INSTANCE.isUserPremium());
        assertTrue(titles(more).contains(more.getString(R.string.become_premium)));

        // From here test billing grants purchases; the finally block turns this off again for
        // later tests.
        BillingClient.grantPurchasesForTest(true);
        try {
            premium.getView().findViewById(R.id.buttonBottomPremium).performClick();
            // A granted purchase closes the premium dialog, marks the user premium and shows a
            // dialog tagged ThanksDialog.
            Home.idleUntil(() -> !premium.isAdded());
            assertTrue(AppPreferences.INSTANCE.isUserPremium());
            DialogFragment thanks = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ThanksDialog");
            assertTrue(thanks instanceof ThanksDialogFragment);
            Home.idleUntil(() -> thanks.getView() != null);
            assertTrue(((TextView) thanks.getView().findViewById(R.id.tvExplain)).getText().toString()
                    .startsWith("Thank you for your support \uD83D\uDE1C"));
            // The banner ad inside the player bar must be hidden once the user is premium.
            AdView playerAd = home.findViewById(R.id.flPlayer).findViewById(R.id.adView);
            assertEquals(View.GONE, playerAd.getVisibility());
            controller.pause().resume();
            // The premium row leaves the list after a pause and resume.
            Home.idleUntil(() -> !titles(more).contains(more.getString(R.string.become_premium)));
            thanks.getView().findViewById(R.id.btnThanks).performClick();
            Home.idleUntil(() -> !thanks.isAdded());
            assertNull(home.getSupportFragmentManager().findFragmentByTag("NewPremiumDialogFragment"));
            // The grids, hidden while More was shown, heard the purchase: their ad rows are gone.
            assertEquals(4, grid(home, R.id.navigation_lullaby).getAdapter().getItemCount());
            // Lullabies drop from 5 to 4 and noise from 4 to 3, one ad row each.
            assertEquals(3, grid(home, R.id.navigation_noise).getAdapter().getItemCount());
        } finally {
            BillingClient.grantPurchasesForTest(false);
        }
    }
}
