/*
 * Drives HomeActivity with TestApp's bound music service through six flows. These are the splash
 * hand-off and the shared analytics provider, bottom navigation and back history across a
 * recreate, and the sheet player's play, pause and collapse. The others are the timer dialog's
 * free limit, the add-noise grid, and the decrease-volume explainer. Home.start builds the
 * activity and waits for the loading view to go; playFirstLullaby then starts a sound through the
 * list so the player UI has content. Clicks take effect through posted work, so every check waits
 * with Home.idleUntil.
 */
package com.solderio.sleep.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.common.AppPreferences;
import app.hilt.fragments.LetsMixContainerFragment;
import app.hilt.fragments.LetsMixFragment;
import app.mivabex.MivaBexDialogFragment;
import app.mix.MixesFragment;
import app.noise.LullabiesFragment;
import app.noise.NoiseFragment;
import app.settings.SettingsFragment;
import app.sound.MusicServiceConnection;
import app.ui.player.PlayerFragment;
import base.BaseFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nts.relaxco.R;
import com.solderio.sleep.Home;
import com.solderio.sleep.service.MusicService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import timer.TimerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static MusicServiceConnection connection(HomeActivity home) {
        return MusicServiceConnection.Companion.obtain(home, new ComponentName(home, MusicService.class));
    }

    private static void select(HomeActivity home, int itemId) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNav)).setSelectedItemId(itemId);
        // The condition is true at once, so no looper time passes here; posted effects of the
        // selection run during later waits.
        Home.idleUntil(() -> true);
    }

    private static PlayerFragment player(HomeActivity home) {
        return (PlayerFragment) home.getSupportFragmentManager().findFragmentById(R.id.flPlayer);
    }

    private static View mini(HomeActivity home, int id) {
        // Ids are looked up inside miniPlayer only.
        return home.findViewById(R.id.miniPlayer).findViewById(id);
    }

    /** Taps the first sound of the Lullabies tab and waits until the sheet player shows its title. */
    private static void playFirstLullaby(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recyclerViewLullabies);
        // The list fills asynchronously, and position 0 has a view holder only after the adapter
        // has items.
        Home.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first lullaby's name is "Music Box"; the wait ends once the mini player shows it.
        Home.idleUntil(() -> ((TextView) mini(home, R.id.nameText)).getText().toString().equals("Music Box"));
    }

    @Test
    public void splashSavesRemoteConfigAndOpensInjectedHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash finishes itself once it has started HomeActivity, and by then the remote
        // config holds a free timer limit of 30.
        Home.idleUntil(() -> splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(30L, AppPreferences.INSTANCE.getRemoteConfig().getMaxFreeTimerValue());

        // A fresh HomeActivity is built directly instead of from the captured intent.
        HomeActivity home = Home.start().get();
        assertNotNull(home.firebaseProvider);
        select(home, R.id.navigation_lets_mix);
        select(home, R.id.navigation_more);
        // Selecting Let's Mix and More creates their fragments under the tags tab:3 and tab:4;
        // tab:0 is the Lullabies tab shown first.
        Home.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("tab:4") != null);
        FragmentManager fm = home.getSupportFragmentManager();
        LetsMixContainerFragment container = (LetsMixContainerFragment) fm.findFragmentByTag("tab:3");
        BaseFragment[] screens = {(LullabiesFragment) fm.findFragmentByTag("tab:0"), (SettingsFragment) fm.findFragmentByTag("tab:4"),
                container, (LetsMixFragment) container.getChildFragmentManager().getFragments().get(0), player(home)};
        // Every screen, including the mix container's first child and the player fragment, holds
        // the very same provider instance as the activity.
        for (BaseFragment screen : screens) assertSame(home.firebaseProvider, screen.tracker);
    }

    @Test
    public void bottomNavSwitchesTabsAndBackWalksTheHistory() {
        ActivityController<HomeActivity> controller = Home.start();
        HomeActivity home = controller.get();
        BottomNavigationView nav = home.findViewById(R.id.bottomNav);
        assertTrue(Home.shownTab(home) instanceof LullabiesFragment);
        home.findViewById(R.id.navigation_noise).performClick();
        Home.idleUntil(() -> Home.shownTab(home) instanceof NoiseFragment);
        // The noise click must log exactly one analytics line mentioning item_id=noise tab.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.contains("item_id=noise tab")).count());
        select(home, R.id.navigation_more);
        select(home, R.id.navigation_mixes);
        assertTrue(Home.shownTab(home) instanceof MixesFragment);

        // History is Lullabies, Noise, More, Mixes: back leaves Mixes, shows More and selects its
        // menu item.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Home.shownTab(home) instanceof SettingsFragment);
        assertEquals(R.id.navigation_more, nav.getSelectedItemId());
        // A premium check still pending when the screen is recreated answers a tab that is gone, without a crash.
        List<Throwable> uncaught = new ArrayList<>();
        // Collects anything uncaught on this thread while the screen is recreated; the handler is
        // removed again and the list must be empty.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        controller.recreate();
        HomeActivity recreated = controller.get();
        Home.idleUntil(() -> Home.shownTab(recreated) instanceof SettingsFragment);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<>(), uncaught);
        // The history survives recreation: back goes to Noise, then Lullabies, and from the first
        // tab it finishes the activity.
        recreated.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Home.shownTab(recreated) instanceof NoiseFragment);
        assertEquals(R.id.navigation_noise, ((BottomNavigationView) recreated.findViewById(R.id.bottomNav)).getSelectedItemId());
        recreated.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Home.shownTab(recreated) instanceof LullabiesFragment);
        recreated.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void sheetPlayerShowsTheTappedSoundTogglesItAndBackCollapsesIt() {
        HomeActivity home = Home.start().get();
        playFirstLullaby(home);
        MusicServiceConnection connection = connection(home);
        // 3 and 2 are PlaybackStateCompat.STATE_PLAYING and STATE_PAUSED; each click on the mini
        // player's button moves between them.
        Home.idleUntil(() -> connection.getPlaybackState().getValue().getState() == 3);
        mini(home, R.id.playPauseButton).performClick();
        Home.idleUntil(() -> connection.getPlaybackState().getValue().getState() == 2);
        mini(home, R.id.playPauseButton).performClick();
        Home.idleUntil(() -> connection.getPlaybackState().getValue().getState() == 3);

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(home.findViewById(R.id.bottomSheet));
        // Passing false expands the sheet.
        home.setSheetCollapsed(false);
        Home.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        home.getOnBackPressedDispatcher().onBackPressed();
        Home.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // With the sheet expanded, back collapses it instead of finishing the activity.
        assertFalse(home.isFinishing());
    }

    @Test
    public void timerWithinTheFreeLimitReachesTheServiceAndAboveItPromptsForSupport() {
        // Saved before the activity starts, this config sets the free timer limit to 30, so 15 is
        // within it and 60 above it.
        AppPreferences.INSTANCE.saveRemoteConfig("{\"support_feature_enable\":true,\"max_free_timer_value\":30,\"rating_support_enable\":true}");
        HomeActivity home = Home.start().get();
        playFirstLullaby(home);
        PlayerFragment player = player(home);
        for (long minutes : new long[] {15, 60}) {
            mini(home, R.id.timerControls).performClick();
            Home.idleUntil(() -> player.getChildFragmentManager().findFragmentByTag("TimerDialogFragment") != null);
            TimerDialogFragment timer = (TimerDialogFragment) player.getChildFragmentManager().findFragmentByTag("TimerDialogFragment");
            Home.idleUntil(() -> timer.getView() != null);
            ((RadioButton) timer.getView().findViewWithTag(String.valueOf(minutes))).setChecked(true);
            timer.getView().findViewById(R.id.tvSave).performClick();
            if (minutes == 15) {
                // A 15-minute countdown reads like 00:15:00 or 00:14:59, so both start with
                // "00:1".
                Home.idleUntil(() -> connection(home).getTimerDuration().getValue().startsWith("00:1"));
                Home.idleUntil(() -> !timer.isAdded());
                // Saving closes the dialog and stores 15 as the player duration.
                assertEquals(15L, AppPreferences.INSTANCE.getPlayerDuration());
            } else {
                Home.idleUntil(() -> timer.getChildFragmentManager().findFragmentByTag("MivaBexDialogFragment") instanceof MivaBexDialogFragment);
                // 60 is above the limit of 30: the timer dialog opens a MivaBexDialogFragment as
                // its child, and the stored duration is 30, not 60.
                assertEquals(30L, AppPreferences.INSTANCE.getPlayerDuration());
            }
        }
    }

    @Test
    public void addNoiseListsTheMixingGridAndTheExplainerTurnsDecreaseVolumeOn() {
        HomeActivity home = Home.start().get();
        playFirstLullaby(home);
        PlayerFragment player = player(home);
        player.getView().findViewById(R.id.addNoiseIcon).performClick();
        Home.idleUntil(() -> player.getChildFragmentManager().findFragmentByTag("AddNoiseDialogFragment") != null);
        Fragment addNoise = player.getChildFragmentManager().findFragmentByTag("AddNoiseDialogFragment");
        Home.idleUntil(() -> {
            RecyclerView grid = addNoise.getView() == null ? null : addNoise.getView().findViewById(R.id.recyclerViewMixSounds);
            // The grid appears once the dialog's view exists and must hold exactly 2 sounds.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2;
        });

        mini(home, R.id.decreaseVolumeFrame).performClick();
        Home.idleUntil(() -> player.getChildFragmentManager().findFragmentByTag("DecreaseVolumeExplainDialogFragment") != null);
        DialogFragment explainer = (DialogFragment) player.getChildFragmentManager().findFragmentByTag("DecreaseVolumeExplainDialogFragment");
        Home.idleUntil(() -> explainer.getDialog() != null && explainer.getDialog().isShowing());
        ((AlertDialog) explainer.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Home.idleUntil(() -> Boolean.TRUE.equals(connection(home).getDecreaseVolume().getValue()));
        assertFalse(AppPreferences.INSTANCE.isVolumeShowCase());
    }
}
