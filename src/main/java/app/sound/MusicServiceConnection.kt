package app.sound

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.a0_2
import com.solderio.sleep.service.MusicService
import media.fillBuilderFromSong
import model.SoundItem

/**
 * Manages a connection to a [MusicService] instance via a [MediaBrowserCompat] and exposes
 * its state through [MusicServiceConnection.connected]. The browser root and the
 * transport controls of the [MediaControllerCompat] are exposed through
 * [MusicServiceConnection.rootId] and [MusicServiceConnection.transportControls].
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {
    val connected = a0_2<Boolean>()
    val networkFailure = a0_2<Boolean>()

    val playbackState = a0_2<PlaybackStateCompat>()
    val playingSongs = a0_2<List<SessionItem>>()
    val timerDuration = a0_2<String>()
    val decreaseVolume = a0_2<Boolean>()

    private var mediaController: MediaControllerCompat? = null

    private val mediaBrowser: MediaBrowserCompat

    /**
     * Marks the connection as established once the [MediaBrowserCompat] connects,
     * and as lost when the connection is suspended or fails.
     */
    private val connectionCallback = BrowserConnectionCallback(context)

    /**
     * Every observable gets a starting value before the browser is created, so observers never
     * read an unset value. connected is set to true only in the connection callback.
     */
    init {
        connected.l(false)
        networkFailure.l(false)
        playbackState.l(PlaybackStates.emptyState)
        playingSongs.l(listOf())
        timerDuration.l("00:00:00")
        decreaseVolume.l(false)

        // connectionCallback is declared above this block, so it is already initialized when
        // passed here. Moving its declaration below init would pass null.
        mediaBrowser = MediaBrowserCompat(
            context,
            serviceComponent, connectionCallback, null
        ).apply { a() }
    }

    private inner class BrowserConnectionCallback(private val context: Context) : MediaBrowserCompat.c_2() {
        override fun a() {
            // The controller is created before connected turns true, so code reacting to true
            // finds transportControls non-null.
            mediaController = MediaControllerCompat(context, mediaBrowser.d()).also { mediaController ->
                mediaController.f(ControllerCallback())
            }
            connected.l(true)
        }

        /**
         * Suspension and failure both report false. mediaController is left as it was.
         */
        override fun b() {
            connected.l(false)
        }

        override fun c() {
            connected.l(false)
        }
    }

    val rootId: String
        get() = mediaBrowser.c()

    /**
     * This is null until the browser has connected and the controller exists.
     */
    val transportControls: MediaControllerCompat.e_2?
        get() = mediaController?.e()

    /**
     * The metadata keys here must match those in playSongs and PlayMixActionProvider.
     */
    fun playSong(item: SoundItem) {
        val metadata = fillBuilderFromSong(MediaMetadataCompat.b_2(), item)
        metadata.e(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.albumArtUri.toString())
        metadata.e("category", item.category)
        metadata.e("fileName", item.fileName)
        metadata.e("iconName", item.iconName)
        metadata.c("volume", item.volume)

        MusicService.addMetadata(metadata.a())
    }

    /**
     * The whole list is built first and handed over in one call rather than one call per item.
     */
    fun playSongs(items: ArrayList<SoundItem>) {
        val songs = mutableListOf<MediaMetadataCompat>()

        items.forEach { item ->
            val metadata = fillBuilderFromSong(MediaMetadataCompat.b_2(), item)
            metadata.e(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.albumArtUri.toString())
            metadata.e("category", item.category)
            metadata.e("fileName", item.fileName)
            metadata.e("iconName", item.iconName)
            metadata.c("volume", item.volume)
            songs.add(metadata.a())
        }

        MusicService.addMetadataList(songs)
    }

    fun subscribe(parentId: String, callback: MediaBrowserCompat.k_2) {
        mediaBrowser.e(parentId, callback)
    }

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.k_2) {
        mediaBrowser.f(parentId, callback)
    }

    private inner class ControllerCallback : MediaControllerCompat.a_2() {
        override fun j(event: String?, extras: Bundle?) {
            super.j(event, extras)
            when (event) {
                "session.playing.lullaby.ids" -> {
                    // Events without extras, or without the expected key, keep the previous list.
                    if (extras != null) {
                        extras.getParcelableArrayList<SessionItem>("extra.session.playing.lullaby.ids")
                            ?.let {
                                playingSongs.l(it)
                            }
                    }
                }

                "session.timer.duration" -> {
                    // Without extras or the key, the last duration stays shown.
                    if (extras != null) {
                        extras.getString("extra.session.timer.duration")?.let {
                            timerDuration.l(it)
                        }
                    }
                }

                "session.decrease.volume" -> {
                    // A missing key reads as false. When extras itself is null, null is passed on
                    // instead of false.
                    decreaseVolume.l(extras?.getBoolean("extra.session.decrease.volume", false))
                }

                "com.example.android.uamp.media.session.NETWORK_FAILURE" -> networkFailure.l(true)
            }
        }

        override fun e(state: PlaybackStateCompat?) {
            // A null state is replaced by the empty state, so observers always receive a non-null
            // state.
            playbackState.l(state ?: PlaybackStates.emptyState)
        }

        override fun i() {
            // The session was destroyed; report it like a failed connection.
            connectionCallback.c()
        }

        override fun f(queue: MutableList<MediaSessionCompat.QueueItem>?) {}

        override fun d(metadata: MediaMetadataCompat?) {}

    }

    companion object {
        // For Singleton instantiation.
        @Volatile
        private var instance: MusicServiceConnection? = null

        fun obtain(context: Context, serviceComponent: ComponentName) =
            instance ?: synchronized(this) {
                instance ?: MusicServiceConnection(context, serviceComponent).also { instance = it }
            }
    }
}
