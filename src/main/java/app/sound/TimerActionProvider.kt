/*
 * Publishes a set-timer custom action on the media session. When invoked with a bundle, it stores
 * the requested duration through the service callback and then starts or stops the timer depending
 * on whether the service is in the foreground.
 */
package app.sound

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class TimerActionProvider(
    private val playbackServiceCallback: PlaybackPreparer.PlaybackServiceCallback
) : MediaSessionConnector.CustomActionProvider {
    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
        // Passing -1 as the icon resource means the action carries no icon.
        return PlaybackStateCompat.CustomAction.Builder(
            CUSTOM_ACTION_SET_TIMER,
            CUSTOM_ACTION_SET_TIMER_LABEL,
            -1
        ).build()
    }

    override fun onCustomAction(player: Player, action: String, bundle: Bundle?) {
        if (bundle != null) {
            // A missing key reads as 0, so setTimerMinutes receives 0.
            playbackServiceCallback.setTimerMinutes(bundle.getLong(EXTRA_DURATION))
            // After the duration is set, the timer is started when in the foreground and stopped
            // otherwise.
            if (playbackServiceCallback.isForeground()) {
                playbackServiceCallback.startTimer()
            } else {
                playbackServiceCallback.stopTimer()
            }
        }
    }

    /**
     * These strings must match the ones the client uses to send the action and its duration extra.
     */
    companion object {
        private const val CUSTOM_ACTION_SET_TIMER = "lullaby.custom.action.timer"
        private const val CUSTOM_ACTION_SET_TIMER_LABEL = "CUSTOM_ACTION_SET_TIMER"
        private const val EXTRA_DURATION = "lullaby.extra.duration"

    }
}
