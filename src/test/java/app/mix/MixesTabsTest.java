/*
 * Robolectric tests that start the home activity with a free mix limit of 100 from remote config
 * and drive the Let's Mix and Mixes tabs by clicks, waiting with Home.idleUntil. Helpers find
 * views, rows and dialogs and submit names through the input dialog. They read the playing ids
 * from the static MusicServiceConnection instance and the players from the service's
 * playingLullabies map through TestApp.field. The tests cover saving, replaying and deleting a
 * mix, refusing an empty name, a sound's slider setting its player volume, and a limit of 0
 * leading to premium or, with rating support on, to the support dialog.
 */
package app.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.common.AppPreferences;
import app.sound.MusicServiceConnection;
import app.sound.PlayerItem;
import app.sound.SessionItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.textfield.TextInputLayout;
import com.nts.relaxco.R;
import com.solderio.sleep.Home;
import com.solderio.sleep.TestApp;
import com.solderio.sleep.service.MusicService;
import com.solderio.sleep.ui.activity.HomeActivity;
import com.solderio.sleep.ui.letsmix.LetsMixFragmentViewModel;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mixes and Let's Mix tabs from the app's start: playing sounds, saving, listing, replaying and deleting mixes. */
@RunWith(RobolectricTestRunner.class)
public class MixesTabsTest {
    private HomeActivity home;

    @Before
    public void start() {
        // Saved before the activity starts, so that saving is not blocked by the free limit unless
        // a test lowers it afterwards.
        AppPreferences.INSTANCE.saveRemoteConfig("{\"free_max_mix_count\": 100}");
        home = Home.start().get();
    }

    /**
     * Fails at once with an assertion when the id is not in the activity's hierarchy, rather than
     * later with a null pointer.
     */
    private View view(int id) {
        View v = home.findViewById(id);
        assertNotNull(v);
        return v;
    }

    /**
     * performClick returns true only when a click listener ran, so this also checks that the view
     * is wired.
     */
    private void click(View v) {
        assertTrue(v.performClick());
        Home.idleUntil(() -> true);
    }

    /**
     * Waits until the holder for the position exists, since rows appear only after the adapter is
     * filled and the list is laid out.
     */
    private View row(int recycler, int position) {
        RecyclerView list = (RecyclerView) view(recycler);
        Home.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collected into a set of media ids, so order does not matter when two calls are compared with
     * equals.
     */
    private Set<String> playing() {
        Set<String> ids = new TreeSet<>();
        MusicServiceConnection c = (MusicServiceConnection) TestApp.field(null, MusicServiceConnection.class, "instance");
        for (SessionItem item : c.getPlayingSongs().getValue()) ids.add(item.getMediaId());
        return ids;
    }

    /**
     * Plays the first two rows of the Let's Mix list and waits until both ids are playing.
     */
    private void playTwoNatureSounds() {
        click(view(R.id.navigation_lets_mix));
        click(row(R.id.recyclerViewMixSounds, 0));
        click(row(R.id.recyclerViewMixSounds, 1));
        Home.idleUntil(() -> playing().size() == 2);
    }

    /**
     * Dialogs are looked up in the host fragment's child manager, and only after waiting for their
     * transaction to land.
     */
    private DialogFragment dialog(Fragment host, String tag) {
        Home.idleUntil(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Types into the edit text inside the input layout and presses submit, the two views that
     * DialogInputBinding binds.
     */
    private void submitName(DialogFragment dialog, String name) {
        EditText field = ((TextInputLayout) dialog.requireDialog().findViewById(R.id.inputLayout)).getEditText();
        field.setText(name);
        click(dialog.requireDialog().findViewById(R.id.submitButton));
    }

    /**
     * Uses the tab:N tag that the main pager gives each position. Here 2 is reached from the Mixes
     * item and 3 from Let's Mix.
     */
    private Fragment tab(int position) {
        return home.getSupportFragmentManager().findFragmentByTag("tab:" + position);
    }

    @Test
    public void saveFromMixesTabListPlayAndDelete() {
        playTwoNatureSounds();
        Set<String> mixSounds = playing();
        click(view(R.id.navigation_mixes));
        // The save button is not enabled at first, so the test waits before clicking it.
        Home.idleUntil(() -> view(R.id.buttonSave).isEnabled());
        click(view(R.id.buttonSave));
        DialogFragment named = dialog(tab(2), "MixNameDialog");
        submitName(named, "Evening");
        Home.idleUntil(() -> "Mix saved".equals(ShadowToast.getTextOfLatestToast()));
        // The saved mix is found by its name text among the rows of the my-mixes list.
        View mix = mixRow("Evening");

        // These two taps must end with nothing playing, so that the later replay can be told apart
        // from the sounds started earlier.
        click(row(R.id.rvMixes, 1));
        click(row(R.id.rvMixes, 0));
        Home.idleUntil(() -> playing().isEmpty() && view(R.id.linearLayoutCurrentEmptyView).isShown());
        // A tap between a list refresh and its next layout has no position and plays nothing.
        ((RecyclerView) view(R.id.rvMyMixes)).getAdapter().notifyDataSetChanged();
        click(mix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing().isEmpty());
        // Looked up again once the list has laid out, so the tap lands on a row that has a
        // position.
        mix = mixRow("Evening");
        click(mix);
        // The replay must restore exactly the set captured right after the two sounds started.
        Home.idleUntil(() -> playing().equals(mixSounds));

        click(mix.findViewById(R.id.deleteButton));
        // Deletion asks for confirmation in an AlertDialog, and its positive button removes the
        // mix.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Home.idleUntil(() -> findMix("Evening") == null);
    }

    /**
     * Scans only the attached child rows, so a mix outside them is not found, and returns null
     * when no name matches.
     */
    private View findMix(String name) {
        RecyclerView list = (RecyclerView) view(R.id.rvMyMixes);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.nameText)).getText().toString())) return row;
        }
        return null;
    }

    private View mixRow(String name) {
        // Waits for the row to appear and then fetches it again, since the wait does not return
        // the row.
        Home.idleUntil(() -> findMix(name) != null);
        return findMix(name);
    }

    @Test
    public void saveFromLetsMixRefusesAnEmptyName() {
        playTwoNatureSounds();
        click(view(R.id.menu_save));
        DialogFragment named = dialog(tab(3), "MixNameDialog");
        // An empty name keeps the dialog open, and the same dialog then accepts a valid name.
        submitName(named, "");
        assertTrue(named.requireDialog().isShowing());
        submitName(named, "Night");
        Home.idleUntil(() -> "Mix saved".equals(ShadowToast.getTextOfLatestToast()));
        click(view(R.id.navigation_mixes));
        mixRow("Night");
    }

    @Test
    public void natureSoundPlaysAndItsSliderSetsItsVolume() {
        click(view(R.id.navigation_lets_mix));
        View row = row(R.id.recyclerViewMixSounds, 0);
        SeekBar slider = row.findViewById(R.id.volumeSeekBar);
        // The slider stays hidden until its sound plays.
        assertEquals(View.INVISIBLE, slider.getVisibility());
        click(row);
        Home.idleUntil(() -> playing().size() == 1 && slider.getVisibility() == View.VISIBLE);
        String id = playing().iterator().next();
        Bundle progress = new Bundle();
        // Example: a progress of 30 should give a player volume of 0.3, compared within 0.001
        // because float volumes are inexact.
        progress.putFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE, 30f);
        // Sets progress through the accessibility action, which reports the change as coming from
        // the user, as a drag would.
        assertTrue(slider.performAccessibilityAction(android.R.id.accessibilityActionSetProgress, progress));
        Home.idleUntil(() -> Math.abs(player(id).getVolume() - 0.3f) < 0.001f);

        // Once cleared, the screen's view model no longer reloads when the service's list changes.
        Fragment letsMix = tab(3).getChildFragmentManager().getFragments().get(0);
        // Fetched before the clear so that a reference to the model survives it.
        LetsMixFragmentViewModel model = new ViewModelProvider(letsMix).get(LetsMixFragmentViewModel.class);
        // Clearing the store calls onCleared on each model it holds.
        letsMix.getViewModelStore().clear();
        Object items = model.getItems().getValue();
        TestApp.musicService.get().notifyChildrenChanged("@empty@");
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the very same object to still be held, so any new value fails, even
        // an equal one.
        assertSame(items, model.getItems().getValue());
    }

    /**
     * TestApp.field returns an untyped value, so the cast to the map of players keyed by media id
     * is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static SimpleExoPlayer player(String id) {
        Map<String, PlayerItem> players = (Map<String, PlayerItem>) TestApp.field(TestApp.musicService.get(), MusicService.class, "playingLullabies");
        return players.get(id).getExoPlayer();
    }

    @Test
    public void freeUserPastTheLimitGetsPremiumFromMixesTab() {
        // With the limit at 0, the save button leads to premium instead of the name dialog, as the
        // two checks below show.
        AppPreferences.INSTANCE.saveRemoteConfig("{\"free_max_mix_count\": 0}");
        playTwoNatureSounds();
        click(view(R.id.navigation_mixes));
        Home.idleUntil(() -> view(R.id.buttonSave).isEnabled());
        click(view(R.id.buttonSave));
        // Premium is looked up on the activity's manager, while the name dialog would be a child
        // of tab 2.
        Home.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("NewPremiumDialogFragment") != null);
        assertNull(tab(2).getChildFragmentManager().findFragmentByTag("MixNameDialog"));
    }

    @Test
    public void pastTheLimitWithRatingSupportLetsMixOffersSupport() {
        // With rating support also on, saving past the limit from Let's Mix opens the support
        // dialog in tab 3, and no name dialog appears, even with no sounds playing.
        AppPreferences.INSTANCE.saveRemoteConfig("{\"free_max_mix_count\": 0, \"rating_support_enable\": true}");
        click(view(R.id.navigation_lets_mix));
        click(view(R.id.menu_save));
        dialog(tab(3), "MivaBexDialogFragment");
        assertNull(tab(3).getChildFragmentManager().findFragmentByTag("MixNameDialog"));
    }
}
