package app.sound

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import p3.n2_2
import u3.a_2

class TimerActionProvider(
    private val playbackServiceCallback: PlaylistPlaybackPreparer.PlaybackServiceCallback
) : a_2.e_2 {
    override fun b(player: n2_2): PlaybackStateCompat.CustomAction {
        return PlaybackStateCompat.CustomAction.b_2(
            CUSTOM_ACTION_SET_TIMER,
            CUSTOM_ACTION_SET_TIMER_LABEL,
            -1
        ).a()
    }

    /**
     * A null bundle makes this a no-op. The action string is not checked.
     */
    override fun a(player: n2_2, action: String, bundle: Bundle?) {
        if (bundle != null) {
            // A missing key reads as 0, so seekTo receives 0.
            val duration = bundle.getLong(EXTRA_DURATION)
            playbackServiceCallback.seekTo(duration)
            // After the duration is set, the service is started when in the foreground and stopped
            // otherwise.
            if (playbackServiceCallback.isForeground()) {
                playbackServiceCallback.startService()
            } else {
                playbackServiceCallback.stopService()
            }
        }
    }

    companion object {
        private const val CUSTOM_ACTION_SET_TIMER = "lullaby.custom.action.timer"
        private const val CUSTOM_ACTION_SET_TIMER_LABEL = "CUSTOM_ACTION_SET_TIMER"
        private const val EXTRA_DURATION = "lullaby.extra.duration"

    }
}
