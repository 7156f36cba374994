/*
 * Robolectric tests of MivaBexDialogFragment. The first starts the home screen after the splash,
 * plays the first lullaby and opens the dialog three times from the player's timer by choosing 60
 * and saving. It checks the dialog's text and buttons, that premium opens without closing the
 * dialog, that play-limited stores 30 and closes, and that rating starts the market details
 * activity and records the ask. The second shows the dialog directly with rating already asked,
 * where both optional buttons are gone and a click on the hidden one changes nothing.
 */
package app.mivabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import app.common.AppPreferences;
import app.premium.PremiumDialogFragment;
import app.ui.player.PlayerFragment;
import com.nts.relaxco.R;
import com.solderio.sleep.Home;
import com.solderio.sleep.ui.activity.HomeActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import timer.TimerDialogFragment;

/** The "support us" dialog as the sleep timer opens it when a free user picks more than the free limit. */
@RunWith(RobolectricTestRunner.class)
public class MivaBexTest {
    /**
     * Static, so that openFromTimer can reuse a timer dialog that is still added across the three
     * openings in one test.
     */
    private static TimerDialogFragment timer;

    private static MivaBexDialogFragment openFromTimer(HomeActivity home) {
        PlayerFragment player = (PlayerFragment) home.getSupportFragmentManager().findFragmentById(R.id.flPlayer);
        // If a timer dialog from an earlier opening is still added, it is reused and only its
        // choice and save are repeated.
        if (timer == null || !timer.isAdded()) {
            home.findViewById(R.id.miniPlayer).findViewById(R.id.timerControls).performClick();
            // The click only queues the dialog, so the test waits until the player's child manager
            // holds it and then until its view exists.
            Home.idleUntil(() -> player.getChildFragmentManager().findFragmentByTag("TimerDialogFragment") != null);
            timer = (TimerDialogFragment) player.getChildFragmentManager().findFragmentByTag("TimerDialogFragment");
            Home.idleUntil(() -> timer.getView() != null);
        }
        ((RadioButton) timer.getView().findViewWithTag("60")).setChecked(true);
        // Saving with 60 selected, above the 30 minutes that the play-limited button later offers,
        // is what makes the timer show the support dialog.
        timer.getView().findViewById(R.id.tvSave).performClick();
        Home.idleUntil(() -> timer.getChildFragmentManager().findFragmentByTag("MivaBexDialogFragment") instanceof MivaBexDialogFragment);
        MivaBexDialogFragment support = (MivaBexDialogFragment) timer.getChildFragmentManager().findFragmentByTag("MivaBexDialogFragment");
        Home.idleUntil(() -> support.getView() != null);
        return support;
    }

    @Test
    public void buttonsOpenPremiumRateOncePlayTheFreeLimitAndClose() {
        // Cleared because a static field keeps its value between tests and may still point at an
        // older timer.
        timer = null;
        HomeActivity home = Home.startAfterSplash().get();
        RecyclerView list = home.findViewById(R.id.recyclerViewLullabies);
        // The list fills asynchronously, so the test waits before tapping its first row.
        Home.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A non-empty name in the mini player is taken as the sign that the tapped track reached
        // the player.
        Home.idleUntil(() -> ((TextView) home.findViewById(R.id.miniPlayer).findViewById(R.id.nameText)).getText().length() > 0);

        MivaBexDialogFragment support = openFromTimer(home);
        assertEquals("Rate the app or go premium to keep the sleep timer running longer.",
                ((TextView) support.getView().findViewById(R.id.tvExplain)).getText().toString());
        for (int shown : new int[] {R.id.btnRating, R.id.btnPremium, R.id.btnPlayLimited, R.id.btnClose}) {
            assertEquals(View.VISIBLE, support.getView().findViewById(shown).getVisibility());
        }
        assertEquals(View.GONE, support.getView().findViewById(R.id.btnRewardAd).getVisibility());
        support.getView().findViewById(R.id.btnPremium).performClick();
        Home.idleUntil(() -> timer.getChildFragmentManager().findFragmentByTag("NewPremiumDialogFragment") instanceof PremiumDialogFragment);
        // Opening premium leaves the support dialog in place, and only the close button removes
        // it.
        assertTrue(support.isAdded());
        support.getView().findViewById(R.id.btnClose).performClick();
        Home.idleUntil(() -> !support.isAdded());

        MivaBexDialogFragment again = openFromTimer(home);
        TextView playLimited = again.getView().findViewById(R.id.btnPlayLimited);
        // The label carries the free limit, and clicking it stores that same value, 30, as the
        // player duration and checks the 30 option in the timer.
        assertEquals("Play 30 minutes", playLimited.getText().toString());
        playLimited.performClick();
        Home.idleUntil(() -> !again.isAdded());
        assertEquals(30L, AppPreferences.INSTANCE.getPlayerDuration());
        assertTrue(((RadioButton) timer.getView().findViewWithTag("30")).isChecked());

        MivaBexDialogFragment third = openFromTimer(home);
        third.getView().findViewById(R.id.btnRating).performClick();
        Home.idleUntil(() -> !third.isAdded());
        // Rating starts an activity for the app's market details URI and records the ask, which
        // the second test shows hides the rating button afterwards.
        assertEquals(Uri.parse("market://details?id=com.nts.relaxco"), shadowOf(home).getNextStartedActivity().getData());
        assertTrue(AppPreferences.INSTANCE.isAskRating());
    }

    @Test
    public void outsideTheTimerThereIsNoPlayLimitedAndOnceAskedNoRatingButton() {
        HomeActivity home = Home.startAfterSplash().get();
        // Set before the dialog is created, so its view is built with rating already asked.
        AppPreferences.INSTANCE.setAskRating(true);
        // Created directly rather than from the timer, so there is no timer choice to limit and
        // the play-limited button is hidden.
        MivaBexDialogFragment support = MivaBexDialogFragment.Companion.createInstance();
        support.show(home.getSupportFragmentManager(), "MivaBexDialogFragment");
        Home.idleUntil(() -> support.getView() != null);
        assertEquals(View.GONE, support.getView().findViewById(R.id.btnRating).getVisibility());
        assertEquals(View.GONE, support.getView().findViewById(R.id.btnPlayLimited).getVisibility());
        // performClick runs a listener even on a gone view, so the dialog staying added shows that
        // the button has no effect outside the timer.
        support.getView().findViewById(R.id.btnPlayLimited).performClick();
        assertTrue(support.isAdded());
    }
}
