/*
 * Turns media-session prepare requests into playback across several ExoPlayer instances, one per
 * media id, kept in the playerList map that the owner passes in. playMedia toggles one sound: it
 * adds a prepared player for a new id, or stops, releases and removes the player of an id already
 * in the map. setPlaylist rebuilds the whole map from a metadata list. Both paths also prepare the
 * injected exoPlayer with a silent track, set every player to play and start the service timer.
 * The remaining public methods apply one change to every player and refresh the notification
 * through the callback.
 */
package app.sound

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat

import app.common.ResourceHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import media.createMediaSource
import media.fillBuilderFromItem
import media.parseUriOrEmpty

class PlaybackPreparer(
    private val context: Context,
    private val metadataSource: MetadataSource,
    private val exoPlayer: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory,
    private val playerList: HashMap<String, PlayerItem>,
    private val playbackServiceCallback: PlaybackServiceCallback
) : MediaSessionConnector.PlaybackPreparer {

    /**
     * These are hooks into the owning service for the timer, the notification, clearing sounds and
     * foreground state. This class calls them after it changes the player map.
     */
    interface PlaybackServiceCallback {
        fun startTimer()
        fun stopTimer()
        fun clearSounds()
        fun isTimerStopped(): Boolean
        fun isForeground(): Boolean
        fun updateNotification()
        fun setDecreaseVolume(setDecrease: Boolean)
        fun setTimerMinutes(minutes: Long)
    }

    companion object
    {
    }

    /**
     * The bitmask of supported preparer actions, as listed above. Only prepare and play from media
     * id do anything here, through onPrepareFromMediaId.
     */
    override fun getSupportedPrepareActions(): Long {
        // ACTION_PAUSE | ACTION_PLAY | ACTION_PLAY_FROM_MEDIA_ID | ACTION_PREPARE_FROM_MEDIA_ID
        return 33798L
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
    }

    /**
     * playWhenReady and extras are ignored, because playMedia sets the play state itself.
     */
    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        playMedia(mediaId)
    }

    override fun onPrepare(playWhenReady: Boolean) {
    }

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
    }

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean {
        return false
    }

    /**
     * Builds a media source for the bundled "silent" raw file under soundId "-1". It plays on
     * exoPlayer next to the real players, which run separately. Returns null if the metadata
     * builder yields nothing.
     */
    private fun buildSilentMediaSource(): MediaSource? {
        val builder = MediaMetadataCompat.Builder()

        val silentRawUri = ResourceHelper.getRawUri(context, "silent")
        val silentMetadata = builder.fillBuilderFromItem(
            Lullaby(
                soundId = "-1",
                name = "Baby Sleep",
                rawName = silentRawUri,
            )
        ).build()

        silentMetadata?.let {
            return it.createMediaSource(context)
        }

        return null
    }

    /**
     * Create a new player
     */
    private fun createPlayer(): SimpleExoPlayer {
        val player = SimpleExoPlayer.Builder(context).build()

        // Every new player starts at volume 1.0, paused, and with repeat mode off.
        player.audioComponent?.setVolume(1.0F)
        player.playWhenReady = false
        player.repeatMode = Player.REPEAT_MODE_OFF

        return player
    }

    /**
     * Does nothing for a null id. For an id with no metadata, it only runs the empty-map check and
     * refreshes the notification.
     */
    fun playMedia(mediaId: String?) {
        mediaId?.let { id ->
            // Retrieve metadata for the media id
            metadataSource.getMetadata(id)?.let { metadata ->
                // Load media source
                val mediaSource = toMediaSource(metadata = metadata)

                // Retrieve extra data
                val category = SoundCategory.fromType(type = metadata.bundle.getString("category")!!)
                val iconUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI).parseUriOrEmpty()
                val mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).parseUriOrEmpty()
                val iconName = metadata.bundle.getString("iconName")!!
                val rawName = metadata.bundle.getString("fileName")!!
                val volume = metadata.bundle.getLong("volume")

                // Play media item
                if (playerList[mediaId] == null) {
                    // Clear the sounds before playing a new media item
                    when (category) {
                        SoundCategory.CATEGORY_LULLABY,
                        SoundCategory.CATEGORY_WHITE_NOISE -> {
                            playbackServiceCallback.clearSounds()
                        }
                        else -> { }
                    }
                }

                // If the id already has a player, it is stopped and released before removal, and
                // removedItem holds the removed entry. Otherwise removedItem is null and the add
                // branch below runs.
                val removedItem = playerList[mediaId]?.let {
                    it.exoPlayer.stop()
                    it.exoPlayer.release()
                    playerList.remove(mediaId)
                }

                if (removedItem == null) {
                    playerList.put(id, PlayerItem(
                        category = category,
                        name = metadata.description.title.toString(),
                        iconUrl = iconUri.toString(),
                        mediaUrl = mediaUri.toString(),
                        fileName = rawName,
                        iconName = iconName,
                        exoPlayer = createPlayer().apply {
                            // Only nature sounds take the stored volume, scaled from 0–100 to
                            // 0.0–1.0. For example, 50 becomes 0.5, while other categories stay at
                            // the 1.0 set by createPlayer. A null media source makes the prepare
                            // assertion throw.
                            if (category == SoundCategory.CATEGORY_NATURE) {
                                setVolume(volume / 100F)
                            }
                            prepare(mediaSource!!)
                        }
                    ))

                    // The silent track is prepared on the shared exoPlayer and started alongside
                    // the sound players. It is skipped only if buildSilentMediaSource returns
                    // null.
                    buildSilentMediaSource()?.let {
                        exoPlayer.prepare(it)
                        exoPlayer.playWhenReady = true
                        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                    }

                    // Play all players
                    playerList.forEach { item ->
                        item.value.exoPlayer.playWhenReady = true
                    }

                    playbackServiceCallback.startTimer()
                }
            }

            // After the last id is toggled off, the map is empty, so the shared exoPlayer and its
            // silent track are paused.
            if (playerList.isEmpty()) {
                exoPlayer.playWhenReady = false
            }

            playbackServiceCallback.updateNotification()
        }
    }

    private fun toMediaSource(metadata: MediaMetadataCompat): MediaSource? {
        return metadata.createMediaSource(context)
    }

    /**
     * Set data source for player
     */
    fun setPlaylist(metadataList: List<MediaMetadataCompat>?) {
        // Every existing player is stopped and released before the map is cleared, so no player is
        // left running without an entry.
        playerList.forEach { item ->
            item.value.exoPlayer.stop()
            item.value.exoPlayer.release()
        }

        playerList.clear()

        playbackServiceCallback.clearSounds()

        // A null list leaves the map empty, but the silent track is still prepared, the timer
        // started and the notification refreshed. Each entry needs a media id, the bundle keys and
        // a media source that can be built. A missing one throws through an assertion or through
        // assignment of a null to the non-null mediaId.
        metadataList?.forEach { metadata ->
            val mediaSource = toMediaSource(metadata = metadata)!!
            val category = SoundCategory.fromType(type = metadata.bundle.getString("category")!!)
            val iconUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI).parseUriOrEmpty()
            val mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).parseUriOrEmpty()
            val iconName = metadata.bundle.getString("iconName")!!
            val rawName = metadata.bundle.getString("fileName")!!
            val volume = metadata.bundle.getLong("volume")
            val mediaId: String = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            playerList.put(
                mediaId,
                PlayerItem(
                    category = category,
                    name = metadata.description.title.toString(),
                    iconUrl = iconUri.toString(),
                    mediaUrl = mediaUri.toString(),
                    fileName = rawName,
                    iconName = iconName,
                    exoPlayer = createPlayer().apply {
                        if (category == SoundCategory.CATEGORY_NATURE) {
                            setVolume(volume / 100F)
                        }
                        prepare(mediaSource)
                    }
                )
            )
        }

        buildSilentMediaSource()?.let {
            exoPlayer.prepare(it)
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        }

        // Play all players
        playerList.forEach { item ->
            item.value.exoPlayer.playWhenReady = true
        }

        playbackServiceCallback.startTimer()
        playbackServiceCallback.updateNotification()
    }

    /**
     * Sets the play state on every sound player but not on the shared exoPlayer. If at least one
     * player exists, it refreshes the notification. It also restarts the timer when the service is
     * in the foreground and the timer is stopped.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        playerList.forEach { item ->
            item.value.exoPlayer.playWhenReady = playWhenReady
        }

        if (playerList.isNotEmpty()) {
            playbackServiceCallback.updateNotification()
            if (playbackServiceCallback.isForeground() && playbackServiceCallback.isTimerStopped()) {
                playbackServiceCallback.startTimer()
            }
        }
    }

    /**
     * Subtracts decreaseBy percent of full volume from each player's current volume instead of
     * scaling it. For example, decreaseBy 10 takes 1.0 to 0.9, then to 0.8 on the next call.
     */
    fun decreaseVolume(decreaseBy: Int) {
        playerList.forEach { item ->
            item.value.exoPlayer.volume = item.value.exoPlayer.volume - (decreaseBy.toFloat() / 100)
        }

        if (playerList.isNotEmpty()) {
            playbackServiceCallback.updateNotification()
        }
    }

    /**
     * Resets every player to full volume 1.0, which undoes any number of decreaseVolume steps.
     */
    fun restoreVolume() {
        playerList.forEach { item ->
            item.value.exoPlayer.volume = 1F
        }

        if (playerList.isNotEmpty()) {
            playbackServiceCallback.updateNotification()
        }
    }
}
