/*
 * Publishes a set-volume custom action that changes the volume of one sound. It looks up the
 * player by media id in a map it shares with its owner and passes the requested volume, scaled
 * with ResourceHelper.normalize, to that player's audio component.
 */
package app.sound

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import app.common.ResourceHelper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class VolumeActionProvider(
    private val playerList: HashMap<String, PlayerItem>
) : MediaSessionConnector.CustomActionProvider {
    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
        return PlaybackStateCompat.CustomAction.Builder(
            CUSTOM_ACTION_SET_VOLUME,
            CUSTOM_ACTION_SET_VOLUME_LABEL,
            -1
        ).build()
    }

    override fun onCustomAction(player: Player, action: String, bundle: Bundle?) {
        if (bundle != null) {
            // A missing volume key reads as 0.
            val volume = bundle.getInt(EXTRA_VOLUME)
            val mediaId = bundle.getString(EXTRA_MEDIA_ID)

            // A missing media id, or one with no entry in the map, leaves every player unchanged.
            if (mediaId != null) {
                val item = playerList[mediaId]
                if (item != null) {
                    val player = item.exoPlayer
                    if (player != null) {
                        // The bounds 0 and 100 passed to normalize define the expected range of
                        // the incoming volume, and a null audioComponent means nothing is set.
                        player.audioComponent?.setVolume(ResourceHelper.normalize(volume, 0, 100))
                    }
                }
            }
        }
    }

    /**
     * These strings must match the ones the client uses to send the action and its extras.
     */
    companion object {
        private const val CUSTOM_ACTION_SET_VOLUME = "lullaby.custom.action.volume"
        private const val CUSTOM_ACTION_SET_VOLUME_LABEL = "CUSTOM_ACTION_SET_VOLUME"
        private const val EXTRA_VOLUME = "lullaby.extra.volume"
        private const val EXTRA_MEDIA_ID = "lullaby.extra.media.id"
    }
}
