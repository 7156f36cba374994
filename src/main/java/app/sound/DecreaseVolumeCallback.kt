/*
 * Exposes a media-session custom action that switches the gradual volume decrease on or off by
 * passing a boolean from the action's extras to the playback service callback. It also starts the
 * service timer when the decrease is switched on while the service is in the foreground.
 */
package app.sound

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class DecreaseVolumeCallback(
    private val playbackServiceCallback: PlaybackPreparer.PlaybackServiceCallback
): MediaSessionConnector.CustomActionProvider {

    companion object {
        val CUSTOM_DECREASE_VOLUME = "lullaby.custom.action.decrease.volume"
        val EXTRA_DECREASE_VOLUME_STATE = "lullaby.extra.decrease.volume.state"
    }

    override fun onCustomAction(player: Player, action: String, bundle: Bundle?) {
        // A null bundle makes the action do nothing. A bundle without the key reads as false and
        // switches the decrease off.
        bundle?.let {
            val decreaseVolumeState = it.getBoolean(EXTRA_DECREASE_VOLUME_STATE)
            playbackServiceCallback.setDecreaseVolume(decreaseVolumeState)

            // The timer is only restarted when in the foreground and the decrease is being
            // switched on.
            if (playbackServiceCallback.isForeground() && decreaseVolumeState) {
                playbackServiceCallback.startTimer()
            }
        }
    }

    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
        return PlaybackStateCompat.CustomAction.Builder(CUSTOM_DECREASE_VOLUME, "CUSTOM_ACTION_DECREASE_VOLUME", -1).build()
    }
}
