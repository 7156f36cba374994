/*
 * Tests playback end to end: each test obtains a MusicServiceConnection to the MusicService that
 * TestApp created, waits for it to connect, and then sends taps, play, pause and custom actions
 * through the connection's transport controls. Results are checked on two sides that must agree:
 * the service's private map of players, read by reflection, and the connection's live list of
 * playing songs and playback state. Calls reach the service only as posted work on Robolectric's
 * paused main looper, so every helper that sends a call idles the looper afterwards, and waitUntil
 * advances it in small steps until a condition holds.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.test.core.app.ApplicationProvider;
import app.common.ResourceHelper;
import app.core.SoundRepository;
import com.solderio.sleep.TestApp;
import com.solderio.sleep.service.MusicService;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

/** Drives MusicService through MusicServiceConnection, bound as Android binds a media browser service. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Comes from TestApp's static field, which that application's onCreate fills; all helpers read
     * the service's state through it.
     */
    private ServiceController<MusicService> service;
    /**
     * A new connection per test, because TestApp.onCreate clears the connection's static instance
     * before the app starts.
     */
    private MusicServiceConnection connection;

    @Before
    public void bind() {
        service = TestApp.musicService;
        connection = MusicServiceConnection.Companion.obtain(app, new ComponentName(app, MusicService.class));
        // Connecting finishes asynchronously on the looper; Boolean.TRUE.equals also treats a
        // still-null value as not connected, so the tests begin only after a real TRUE.
        waitUntil(() -> Boolean.TRUE.equals(connection.getConnected().getValue()));
    }

    private static void idle(Duration d) {
        // Advances the looper's clock by d and runs every task due by then; Duration.ZERO runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The 10 s deadline is in real time, while each round moves the looper clock 10 ms and
        // sleeps 2 ms of real time.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle(Duration.ofMillis(10));
            try { Thread.sleep(2); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // The loop ends on success or on the deadline, so the condition is checked once more and a
        // still-false result fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, PlayerItem> players() {
        // The live map of players, keyed by media id. Because the same object is returned each
        // time, a later read sees players the service has added or removed since.
        return (HashMap<String, PlayerItem>) TestApp.field(service.get(), MusicService.class, "playingLullabies");
    }

    private Set<String> playing() {
        Set<String> ids = new HashSet<>();
        // Reads the connection's current song list, whose value is expected to be set once
        // connected; the ids go into a set, so their order does not matter.
        for (SessionItem item : connection.getPlayingSongs().getValue()) ids.add(item.getMediaId());
        return ids;
    }

    private boolean isPlaying(String id) {
        PlayerItem item = players().get(id);
        // An id counts as playing only when all three hold: the service has a player for it, that
        // ExoPlayer reports isPlaying, and the connection lists it.
        return item != null && item.getExoPlayer().isPlaying() && playing().contains(id);
    }

    /** What a tap on a sound row does (HomeActivityViewModel.playFromItem). */
    private void tap(String id) {
        // Sets the tapped sound as the connection's current item, built from the repository's data
        // for that id in whichever category holds it. An id found in no category sets no item, but
        // the play request below is still sent.
        for (SoundCategory category : SoundCategory.values()) {
            for (Lullaby s : new SoundRepository(app).loadSounds(category)) {
                if (!s.getSoundId().equals(id)) continue;
                connection.setCurrentItem(new SoundItem(s.getSoundId(), s.getName(), "",
                        Uri.parse(ResourceHelper.INSTANCE.getImageUri(app, s.getIconName())), false, false,
                        Uri.parse(ResourceHelper.INSTANCE.getRawUri(app, s.getRawName())), s.getCategory(), 100L,
                        s.getRawName(), s.getIconName(), s.getVolume()));
            }
        }
        // The request goes through TestApp's bridged session token, which posts it to the main
        // looper; idling with ZERO runs that posted callback before tap returns.
        connection.getTransportControls().playFromMediaId(id, null);
        idle(Duration.ZERO);
    }

    private void tapAndWait(String id) {
        tap(id);
        waitUntil(() -> isPlaying(id));
    }

    private void action(String name, Bundle extras) {
        connection.getTransportControls().sendCustomAction(name, extras);
        idle(Duration.ZERO);
    }

    private static Set<String> ids(String... ids) {
        return new HashSet<>(java.util.Arrays.asList(ids));
    }

    @Test
    public void tapPlaysLoopingSoundAndTapAgainStopsIt() {
        tapAndWait("1");
        // isPlaying does not look at the session state, so STATE_PLAYING is awaited on its own.
        waitUntil(() -> connection.getPlaybackState().getValue().getState() == PlaybackStateCompat.STATE_PLAYING);
        assertEquals(ids("1"), playing());
        // A second tap on the same id stops it, which empties both the service's map and the
        // connection's list.
        tap("1");
        waitUntil(() -> players().isEmpty() && playing().isEmpty());
    }

    @Test
    public void natureStacksLullabyReplaces() {
        // 5 and 6 play side by side; tapping 1 then leaves 1 alone in the service's map.
        tapAndWait("5");
        tapAndWait("6");
        assertEquals(ids("5", "6"), playing());
        tapAndWait("1");
        assertEquals(ids("1"), players().keySet());
        tapAndWait("5");
        // After 1 and 5, tapping 3 leaves only 3 in the connection's list.
        tapAndWait("3");
        assertEquals(ids("3"), playing());
    }

    @Test
    public void volumeChangeReachesThatPlayer() {
        tapAndWait("5");
        // The player starts at 0.5. The action's volume is a percentage, so 30 for media id 5
        // arrives as 0.3 on that id's ExoPlayer.
        assertEquals(0.5f, players().get("5").getExoPlayer().getVolume(), 0.001f);
        Bundle extras = new Bundle();
        extras.putInt("lullaby.extra.volume", 30);
        extras.putString("lullaby.extra.media.id", "5");
        action("lullaby.custom.action.volume", extras);
        assertEquals(0.3f, players().get("5").getExoPlayer().getVolume(), 0.001f);
    }

    @Test
    public void timerFadesOutThenStopsAndPlayingAgainIsAtFullVolume() {
        tapAndWait("1");
        // The timer starts only while the service's own player plays.
        waitUntil(() -> connection.getPlaybackState().getValue().getState() == PlaybackStateCompat.STATE_PLAYING);
        Bundle fade = new Bundle();
        fade.putBoolean("lullaby.extra.decrease.volume.state", true);
        action("lullaby.custom.action.decrease.volume", fade);
        Bundle timer = new Bundle();
        // The duration counts minutes: 2 gives 120 s, and after 61 s the display shows 00:00:59,
        // which is before "00:01:00" as a string, while fading has not yet moved the volume from
        // 0.5.
        timer.putLong("lullaby.extra.duration", 2);
        action("lullaby.custom.action.timer", timer);
        // This one ExoPlayer is kept so the checks after the timer pauses playback read the same
        // object.
        com.google.android.exoplayer2.SimpleExoPlayer player = players().get("1").getExoPlayer();
        idle(Duration.ofSeconds(61));
        assertEquals(0.5f, player.getVolume(), 0.001f);
        assertTrue(connection.getTimerDuration().getValue().compareTo("00:01:00") < 0);
        // 61 + 60 = 121 s passes the 120 s timer, so the player stops and the session reports
        // STATE_PAUSED.
        idle(Duration.ofSeconds(60));
        waitUntil(() -> !player.isPlaying()
                && connection.getPlaybackState().getValue().getState() == PlaybackStateCompat.STATE_PAUSED);
        connection.getTransportControls().play();
        waitUntil(player::isPlaying);
        // Playing again after the timer starts at full volume 1.0, neither the faded level nor the
        // earlier 0.5.
        assertEquals(1f, player.getVolume(), 0.001f);
        // A timer of zero minutes stops playback at once.
        timer.putLong("lullaby.extra.duration", 0);
        action("lullaby.custom.action.timer", timer);
        waitUntil(() -> !player.isPlaying());
    }

    @Test
    public void notificationPostedAndForegroundAgainAfterPauseAndResume() {
        tapAndWait("1");
        // ShadowService records the service's startForeground and stopForeground calls.
        ShadowService shadow = shadowOf(service.get());
        waitUntil(() -> shadow.getLastForegroundNotification() != null && !shadow.isForegroundStopped());
        // The foreground notification must carry a content intent.
        assertNotNull(shadow.getLastForegroundNotification().contentIntent);
        connection.getTransportControls().pause();
        // Pause must take the service out of the foreground, and play must bring it back.
        waitUntil(shadow::isForegroundStopped);
        connection.getTransportControls().play();
        waitUntil(() -> !shadow.isForegroundStopped());
    }
}
