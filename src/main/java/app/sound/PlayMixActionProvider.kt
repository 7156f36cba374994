package app.sound

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import media.fillBuilderFromSong
import model.SoundItem
import p3.n2_2
import u3.a_2

class PlayMixActionProvider(
    private val playbackServiceCallback: PlaylistPlaybackPreparer.PlaybackServiceCallback,
    private val preparer: PlaylistPlaybackPreparer
) : a_2.e_2 {
    override fun b(player: n2_2): PlaybackStateCompat.CustomAction {
        return PlaybackStateCompat.CustomAction.b_2(
            CUSTOM_ACTION_PLAY_MIX,
            CUSTOM_ACTION_PLAY_MIX_LABEL,
            -1
        ).a()
    }

    /**
     * A null bundle ignores the action entirely. The service is paused before the new list is
     * read.
     */
    override fun a(player: n2_2, action: String, bundle: Bundle?) {
        if (bundle != null) {
            playbackServiceCallback.pauseService()
            // If the list key is missing, soundItems is null and setPlaylist receives null.
            val soundItems: ArrayList<SoundItem>? = bundle.getParcelableArrayList(EXTRA_MEDIA_ID_LIST)

            // Uses the same metadata keys as MusicServiceConnection, so a mix carries the same
            // fields as a single song.
            val mediaMetadataList = soundItems?.map { item ->
                val media = fillBuilderFromSong(MediaMetadataCompat.b_2(), item)
                media.e(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.albumArtUri.toString())
                media.e("category", item.category)
                media.e("iconName", item.iconName)
                media.e("fileName", item.fileName)
                media.c("volume", item.volume)
                media.a()
            }
            preparer.setPlaylist(mediaMetadataList)
        }
    }

    companion object {
        private const val CUSTOM_ACTION_PLAY_MIX = "lullaby.action.play.mix"
        private const val CUSTOM_ACTION_PLAY_MIX_LABEL = "CUSTOM_ACTION_PLAY_MIX"
        private const val EXTRA_MEDIA_ID_LIST = "lullaby.extra.media.id.list"
    }
}
