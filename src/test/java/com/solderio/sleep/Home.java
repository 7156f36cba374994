package com.solderio.sleep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.nts.relaxco.R;
import com.solderio.sleep.ui.activity.HomeActivity;
import com.solderio.sleep.ui.activity.SplashActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home screen as the splash screen opens it, once the music service has connected (loading view gone). */
public final class Home {
    private Home() {
    }

    public static ActivityController<HomeActivity> start() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        // The loading view turns GONE only once the music service has connected.
        idleUntil(() -> home.get().findViewById(R.id.loadingView).getVisibility() == View.GONE);
        return home;
    }

    /** As {@link #start()}, after the splash screen has saved the remote config. */
    public static ActivityController<HomeActivity> startAfterSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash finishes after starting home and saving the remote config, so this waits for
        // that.
        idleUntil(() -> splash.get().isFinishing());
        // The started intent is taken off the queue here. Home is built directly below instead of
        // from this intent.
        shadowOf(splash.get()).getNextStartedActivity();
        return start();
    }

    /** The tab the pager shows: the others stay in the container, hidden. */
    public static Fragment shownTab(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            // Hidden tabs stay added in the same container, so both the container id and
            // visibility are checked. The result is null if no tab is shown.
            if (tab.getId() == R.id.flContainer && !tab.isHidden()) return tab;
        }
        return null;
    }

    /** Runs the main looper, as time passes, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        // The looper moves 10 ms of fake time per round, while the real 2 ms sleep gives other
        // threads a turn. The limit is wall time.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than a silently shortened wait.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
