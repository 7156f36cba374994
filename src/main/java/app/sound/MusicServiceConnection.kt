/*
 * Connects to a media browser service as soon as it is constructed and republishes the session's
 * state as LiveData for observers. The init block first posts default values and then builds and
 * connects the MediaBrowserCompat. When the connection succeeds, BrowserConnectionCallback creates
 * a MediaControllerCompat from the browser's session token and registers ControllerCallback, which
 * turns session events and playback-state changes into LiveData posts. Songs take a different
 * path: setting currentItem or queue converts SoundItems into MediaMetadataCompat and passes them
 * straight to static MusicService methods, without using the controller. transportControls and
 * rootId are only usable after connected turns true.
 */
package app.sound

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import com.solderio.sleep.service.MusicService
import media.fillBuilderFromSong

/**
 * Manages a connection to a [MusicService] instance via a [MediaBrowserCompat] and exposes
 * its state through [MusicServiceConnection.connected]. The browser root and the
 * transport controls of the [MediaControllerCompat] are exposed through
 * [MusicServiceConnection.rootId] and [MusicServiceConnection.transportControls].
 */
class MusicServiceConnection(context: Context, serviceComponent: ComponentName) {
    /**
     * Starts false, becomes true in onConnected, and returns to false on suspension, failure or
     * session destruction.
     */
    val connected = MutableLiveData<Boolean>()
    /**
     * Only the network-failure session event sets this to true, and nothing in this class resets
     * it after init.
     */
    val networkFailure = MutableLiveData<Boolean>()

    val playbackState = MutableLiveData<PlaybackStateCompat>()
    /**
     * Each playing-ids session event replaces the whole list rather than merging into it.
     */
    val playingSongs = MutableLiveData<List<SessionItem>>()
    /**
     * Holds the duration text exactly as the session sends it, starting at "00:00:00".
     */
    val timerDuration = MutableLiveData<String>()
    val decreaseVolume = MutableLiveData<Boolean>()

    /**
     * Stays null until onConnected runs, so anything that reads it must handle the
     * not-yet-connected case.
     */
    private var mediaController: MediaControllerCompat? = null

    private val mediaBrowser: MediaBrowserCompat

    /**
     * Marks the connection as established once the [MediaBrowserCompat] connects,
     * and as lost when the connection is suspended or fails.
     */
    private val connectionCallback = BrowserConnectionCallback(context)

    /**
     * postValue lets the constructor run on any thread, but the values reach observers
     * asynchronously on the main thread.
     */
    init {
        connected.postValue(false)
        networkFailure.postValue(false)
        playbackState.postValue(PlaybackStates.emptyState)
        playingSongs.postValue(listOf())
        timerDuration.postValue("00:00:00")
        decreaseVolume.postValue(false)

        // connectionCallback already holds a value here because property initializers and init
        // blocks run in declaration order.
        mediaBrowser = MediaBrowserCompat(
            context,
            serviceComponent, connectionCallback, null
        ).apply { connect() }
    }

    /**
     * Declared inner so that it can assign the outer mediaController and post to the outer
     * LiveData.
     */
    private inner class BrowserConnectionCallback(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The session token is only valid once the browser has connected, so the controller
            // cannot be created any earlier; the callback is registered before connected becomes
            // true.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).also { mediaController ->
                mediaController.registerCallback(ControllerCallback())
            }
            connected.postValue(true)
        }

        override fun onConnectionSuspended() {
            connected.postValue(false)
        }

        override fun onConnectionFailed() {
            connected.postValue(false)
        }
    }

    val rootId: String
        get() = mediaBrowser.root

    /**
     * Any non-null assignment sends the item to the service, even when it equals the current
     * value, while assigning null only clears the field.
     */
    var currentItem: SoundItem? = null
        set(value) {
            field = value
            value?.let { playSong(it) }
        }

    /**
     * Works like currentItem, but sends the whole list through playSongs in a single call.
     */
    var queue: ArrayList<SoundItem>? = null
        set(value) {
            field = value
            value?.let { playSongs(it) }
        }

    val transportControls: MediaControllerCompat.TransportControls?
        get() = mediaController?.transportControls

    /**
     * Builds the same metadata keys that the service-side providers use, then hands the result to
     * MusicService directly, so this does not depend on the connection state.
     */
    fun playSong(item: SoundItem) {
        val metadata = MediaMetadataCompat.Builder().fillBuilderFromSong(item)
        metadata.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.icon.toString())
        metadata.putString("category", item.type)
        metadata.putString("fileName", item.rawName)
        metadata.putString("iconName", item.iconName)
        metadata.putLong("volume", item.volume)

        MusicService.addMetadata(metadata.build())
    }

    /**
     * Keeps the list order and makes one addMetadataList call, so an empty list passes an empty
     * list.
     */
    fun playSongs(items: ArrayList<SoundItem>) {
        val songs = mutableListOf<MediaMetadataCompat>()

        items.forEach { item ->
            val metadata = MediaMetadataCompat.Builder().fillBuilderFromSong(item)
            metadata.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.icon.toString())
            metadata.putString("category", item.type)
            metadata.putString("fileName", item.rawName)
            metadata.putString("iconName", item.iconName)
            metadata.putLong("volume", item.volume)
            songs.add(metadata.build())
        }

        MusicService.addMetadataList(songs)
    }

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.subscribe(parentId, callback)
    }

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, callback)
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            // Events that match none of these branches are ignored.
            when (event) {
                "session.playing.lullaby.ids" -> {
                    // A missing bundle or key leaves the previous list in place.
                    if (extras != null) {
                        extras.getParcelableArrayList<SessionItem>("extra.session.playing.lullaby.ids")
                            ?.let {
                                playingSongs.postValue(it)
                            }
                    }
                }

                "session.timer.duration" -> {
                    if (extras != null) {
                        extras.getString("extra.session.timer.duration")?.let {
                            timerDuration.postValue(it)
                        }
                    }
                }

                "session.decrease.volume" -> {
                    // A null bundle posts null, and a bundle without the key posts false.
                    decreaseVolume.postValue(extras?.getBoolean("extra.session.decrease.volume", false))
                }

                "com.example.android.uamp.media.session.NETWORK_FAILURE" -> networkFailure.postValue(true)
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // Mapping null to emptyState means observers never receive a null playback state.
            playbackState.postValue(state ?: PlaybackStates.emptyState)
        }

        override fun onSessionDestroyed() {
            // The session was destroyed; report it like a failed connection.
            connectionCallback.onConnectionFailed()
        }

        /**
         * Queue and metadata changes are not tracked here.
         */
        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {}

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {}

    }

    /**
     * Uses double-checked locking, so the first caller's context and component create the only
     * instance and later arguments are ignored.
     */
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
