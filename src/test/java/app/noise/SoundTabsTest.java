/*
 * Drives the home screen's Lullabies and Noise grids under Robolectric and checks which rows they
 * show, where the ad row falls, how a tap toggles playing highlight, how reselecting a tab scrolls
 * back to the top, and when the ad row is left out. The helpers form one path: list finds the grid
 * of the tab now shown, layOut measures and lays it out at a fixed width so view holders exist,
 * rows turns each adapter position into a name or an ad label, and rowsOnceLoaded waits for the
 * expected item count before reading.
 */
package app.noise;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.common.AppPreferences;
import app.core.BillingHelper;
import com.android.billingclient.api.BillingClient;
import com.nts.relaxco.R;
import com.solderio.sleep.Home;
import com.solderio.sleep.TestApp;
import com.solderio.sleep.service.MusicService;
import com.solderio.sleep.ui.activity.HomeActivity;
import com.solderio.sleep.ui.sleeptip.SleepTipActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Lullabies and Noise tabs as the home screen shows them (a free user installed long ago unless a test says). */
@RunWith(RobolectricTestRunner.class)
public class SoundTabsTest {
    /**
     * Reads the grid from whichever tab Home.shownTab returns, so it follows a tab switch; both
     * sound tabs use the same view id.
     */
    private static RecyclerView list(HomeActivity home) {
        return Home.shownTab(home).getView().findViewById(R.id.recyclerViewLullabies);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Exact 1080-pixel width and the given height; findViewHolderForAdapterPosition only finds
     * rows that were laid out, so row() fails for positions outside this area.
     */
    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** Lays the grid out tall enough for every row and reads each row's name, or "ad" for an ad row. */
    private static List<String> rows(RecyclerView list) {
        layOut(list, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = row(list, i).findViewById(R.id.nameText);
            // A row without a name view is treated as an ad row and labelled "ad " plus its
            // headline, so the test ad reads as "ad Ad".
            rows.add(name == null ? "ad " + ((TextView) row(list, i).findViewById(R.id.adHeadline)).getText() : name.getText().toString());
        }
        return rows;
    }

    private static List<String> rowsOnceLoaded(HomeActivity home, int count) {
        Home.idleUntil(() -> list(home).getAdapter().getItemCount() == count);
        // Once the count matches, one more second of main-looper time lets delayed main-thread
        // work run before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rows(list(home));
    }

    /**
     * A row counts as playing only when its name is bold and its background is a plain color equal
     * to playingBackground; the cast fails if the background is another kind of drawable.
     */
    private static boolean highlighted(RecyclerView list, int position) {
        TextView name = row(list, position).findViewById(R.id.nameText);
        return name.getTypeface() == Typeface.DEFAULT_BOLD && ((ColorDrawable) name.getBackground()).getColor()
                == list.getContext().getColor(R.color.playingBackground);
    }

    @Test
    public void lullabiesListTheirSoundsWithAnAdAtThreeAndATapPlaysThenStops() {
        HomeActivity home = Home.start().get();
        assertEquals(asList("Music Box", "Soft Bells", "Lullaby Piano", "ad Ad", "Harp Dreams"), rowsOnceLoaded(home, 5));
        RecyclerView list = list(home);
        ImageView icon = row(list, 0).findViewById(R.id.lullabyImage);
        assertEquals(R.drawable.sound_music_box, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Reads MusicService's private playingLullabies map by reflection; after the first tap it
        // must hold key "1", and after the second it must be empty.
        Map<?, ?> players = (Map<?, ?>) TestApp.field(TestApp.musicService.get(), MusicService.class, "playingLullabies");

        row(list, 0).performClick();
        // The condition rereads every row, so a rebind that added or dropped a row would keep it
        // false.
        Home.idleUntil(() -> rows(list).size() == 5 && highlighted(list, 0));
        assertTrue(players.containsKey("1"));
        row(list, 0).performClick();
        Home.idleUntil(() -> rows(list).size() == 5 && !highlighted(list, 0) && players.isEmpty());
    }

    @Test
    public void noiseListsItsSoundsWithAnAdAtTwoAndReselectScrollsToTop() {
        HomeActivity home = Home.start().get();
        View noiseTab = home.findViewById(R.id.navigation_noise);
        noiseTab.performClick();
        assertEquals(asList("White Noise", "Fan", "ad Ad", "Pink Noise"), rowsOnceLoaded(home, 4));
        RecyclerView list = list(home);
        // A 200-pixel viewport is shorter than the four rows, so scrolling by 300 leaves a
        // positive offset that the reselect must clear.
        layOut(list, 200);
        list.scrollBy(0, 300);
        assertTrue(list.computeVerticalScrollOffset() > 0);
        noiseTab.performClick();
        // Laying out again applies any pending scroll request before the offset is read.
        layOut(list, 200);
        assertEquals(0, list.computeVerticalScrollOffset());
        row(list, 0).performClick();
        Home.idleUntil(() -> rows(list).size() == 4 && highlighted(list, 0));
    }

    @Test
    public void noAdRowWhileTheInstallIsYoungerThanTheConfiguredDays() {
        // Sets the install time to five days ago; with nativeAdHide at 7 in the saved remote
        // config, the install is younger than the configured days and the ad row must be absent.
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).getInternalMutablePackageInfo(
                "com.nts.relaxco").firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5);
        AppPreferences.INSTANCE.saveRemoteConfig("{\"nativeAdHide\": 7}");
        HomeActivity home = Home.start().get();
        assertEquals(asList("Music Box", "Soft Bells", "Lullaby Piano", "Harp Dreams"), rowsOnceLoaded(home, 4));
    }

    @Test
    public void aPurchaseRemovesTheAdRowAndAPremiumUserGetsNone() {
        HomeActivity home = Home.start().get();
        rowsOnceLoaded(home, 5);
        // Test billing grants purchases from here on; the finally block turns this off so later
        // tests see a free user again.
        BillingClient.grantPurchasesForTest(true);
        try {
            BillingHelper.Companion.requireInstance().launchPurchase("remove_ad", home);
            assertEquals(asList("Music Box", "Soft Bells", "Lullaby Piano", "Harp Dreams"), rowsOnceLoaded(home, 4));
            // A freshly started home screen must also lack the ad row, so the purchase outlasts
            // the first activity.
            HomeActivity again = Home.start().get();
            assertEquals(asList("Music Box", "Soft Bells", "Lullaby Piano", "Harp Dreams"), rowsOnceLoaded(again, 4));
        } finally {
            BillingClient.grantPurchasesForTest(false);
        }
    }

    @Test
    public void menuOpensSleepTipsAirplaneSettingsAndShareChooser() {
        HomeActivity home = Home.start().get();
        Toolbar toolbar = Home.shownTab(home).getView().findViewById(R.id.toolbar);
        List<Intent> started = new ArrayList<>();
        // Each menu action is fired in turn and the intent it started is read at once, so
        // started.get(0..2) match sleep tip, airplane settings and share.
        for (int item : new int[] {R.id.menu_sleep_tip, R.id.menu_air_plane, R.id.menu_share}) {
            toolbar.getMenu().performIdentifierAction(item, 0);
            started.add(shadowOf(home).getNextStartedActivity());
        }
        assertEquals(SleepTipActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, started.get(1).getAction());
        // The chooser wraps the actual share intent as EXTRA_INTENT, and the shared text is the
        // app's store link.
        Intent share = started.get(2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, started.get(2).getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.nts.relaxco", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
