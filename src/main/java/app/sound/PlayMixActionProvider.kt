/*
 * Publishes a "play mix" custom action on the media session through ExoPlayer's
 * MediaSessionConnector. When a client invokes it with a bundle, the provider clears the current
 * sounds through the service callback, converts the bundled SoundItems into MediaMetadataCompat,
 * and gives them to the preparer as the new playlist.
 */
package app.sound

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import media.fillBuilderFromSong
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class PlayMixActionProvider(
    private val playbackServiceCallback: PlaybackPreparer.PlaybackServiceCallback,
    private val preparer: PlaybackPreparer
) : MediaSessionConnector.CustomActionProvider {
    override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction {
        // Passing -1 as the icon resource means the action carries no icon.
        return PlaybackStateCompat.CustomAction.Builder(
            CUSTOM_ACTION_PLAY_MIX,
            CUSTOM_ACTION_PLAY_MIX_LABEL,
            -1
        ).build()
    }

    /**
     * A null bundle ignores the action entirely. The sounds are cleared before the new list is
     * read.
     */
    override fun onCustomAction(player: Player, action: String, bundle: Bundle?) {
        if (bundle != null) {
            playbackServiceCallback.clearSounds()
            // If the key is missing this is null, so setPlaylist receives null after the sounds
            // have already been cleared.
            val soundItems: ArrayList<SoundItem>? = bundle.getParcelableArrayList(EXTRA_MEDIA_ID_LIST)

            // Uses the same metadata keys as MusicServiceConnection.playSong, so the service reads
            // a single format.
            val mediaMetadataList = soundItems?.map { item ->
                val media = MediaMetadataCompat.Builder().fillBuilderFromSong(item)
                media.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.icon.toString())
                media.putString("category", item.type)
                media.putString("iconName", item.iconName)
                media.putString("fileName", item.rawName)
                media.putLong("volume", item.volume)
                media.build()
            }
            preparer.setPlaylist(mediaMetadataList)
        }
    }

    /**
     * These strings must match the ones the client uses to send the action and its extras.
     */
    companion object {
        private const val CUSTOM_ACTION_PLAY_MIX = "lullaby.action.play.mix"
        private const val CUSTOM_ACTION_PLAY_MIX_LABEL = "CUSTOM_ACTION_PLAY_MIX"
        private const val EXTRA_MEDIA_ID_LIST = "lullaby.extra.media.id.list"
    }
}
