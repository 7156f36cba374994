/*
 * Runs a media browser service whose session is driven by one main ExoPlayer, while each active
 * sound plays on its own player kept in playingLullabies. PlaybackPreparer receives prepare
 * requests and custom actions through the callback object built in onCreate, and that callback
 * writes the service's timer and fade fields. Session events carry the sound list, fade flag and
 * remaining timer text back to connected controllers. A sleep timer lowers volume in steps and
 * pauses the main player when it ends. Notification callbacks move the service into and out of the
 * foreground, tracked by isForeground.
 */
package com.solderio.sleep.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media.utils.MediaConstants
import app.sound.DecreaseVolumeCallback
import app.sound.PlayerItem
import app.sound.SessionItem
import app.sound.MetadataSource
import app.sound.VolumeActionProvider
import app.sound.PlayMixActionProvider
import app.sound.PlaybackPreparer
import app.sound.SleepNotificationController
import app.sound.TimerActionProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Browsing exposes no items: every parent reports an empty child list, so playback starts only
 * through the session connector's preparer and custom actions.
 */
class MusicService : MediaBrowserServiceCompat(), MetadataSource {

    private val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA).build()

    /**
     * The session is created in onCreate and must exist before sessionToken, the notification
     * controller and the connector are set up.
     */
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var notificationManager: SleepNotificationController
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private var playbackController: PlaybackPreparer? = null

    /**
     * Set only through the setDecreaseVolume callback; each timer tick reads it, so switching it
     * mid-countdown starts or stops the fade at once.
     */
    private var decreaseVolume = false
    private var sleepTimer: CountDownTimer? = null
    private var isForeground = false
    /**
     * True until the first tick and again after onFinish, so it reads true both before any timer
     * has run and after one ends.
     */
    private var timerStopped = true
    /**
     * 60 * 120 * 1000 = 7,200,000 ms.
     */
    private var timerDuration: Long = 60 * 120 * 1000 // 默认两小时
    /**
     * Upper bound on the number of volume drops in one countdown; see startSleepTimer for how
     * minutes are split across it.
     */
    private val maxTicks = 100
    /**
     * Also used as the base of a minute: 60 * tickInterval = 60,000 ms.
     */
    private val tickInterval = 1000L

    /**
     * Keyed by media id; each PlayerItem owns a separate ExoPlayer that clearLullabies stops and
     * releases.
     */
    private val playingLullabies = HashMap<String, PlayerItem>()
    private val playerListener = PlayerEventListener()

    /**
     * Built on first access of player, which in onCreate happens when PlaybackPreparer is
     * constructed; notificationManager is already assigned by then, which the listener needs.
     */
    private val playerLazy = lazy {
        ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(1L)
            .setSeekForwardIncrementMs(1L)
            .build()
            .apply {
                setAudioAttributes(audioAttributes, true)
                setHandleAudioBecomingNoisy(true)
                addListener(playerListener)
                // The main player starts silent.
                volume = 0f
            }
    }

    override fun getMetadata(id: String): MediaMetadataCompat? {
        // Returns null when the id was never added to the shared cache.
        return getMetadataCache()[id]
    }

    override fun onGetRoot(
        clientPackageName: String, clientUid: Int, rootHints: Bundle?
    ): BrowserRoot {
        val extras = Bundle()
        extras.apply {
            putBoolean("android.media.browse.SEARCH_SUPPORTED", false)
            putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
            putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", MediaConstants.DESCRIPTION_EXTRAS_VALUE_CONTENT_STYLE_GRID_ITEM)
            putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", MediaConstants.DESCRIPTION_EXTRAS_VALUE_CONTENT_STYLE_LIST_ITEM)
        }
        // The extras ask clients for grid-styled browsable items and list-styled playable items
        // and switch search off.
        return BrowserRoot("@empty@", extras)
    }

    override fun onLoadChildren(
        parentMediaId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        return result.sendResult(ArrayList())
    }

    override fun onCreate() {
        super.onCreate()

        // Null when the package has no launch activity, in which case the session gets no activity
        // intent; FLAG_IMMUTABLE is only available from API 23.
        val sessionActivityPendingIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(this, 0, intent, 0)
            }
        }

        mediaSession = MediaSessionCompat(this, "MusicService", null, sessionActivityPendingIntent).apply {
            isActive = true
        }
        sessionToken = mediaSession.sessionToken
        notificationManager = SleepNotificationController(this, mediaSession.sessionToken, ForegroundListener())

        val playbackServiceCallback = object : PlaybackPreparer.PlaybackServiceCallback {
            override fun setDecreaseVolume(value: Boolean) {
                decreaseVolume = value
                // The flag is broadcast, then volume is put back to its full level through the
                // controller, so turning the fade off also undoes drops already applied.
                sendDecreaseVolume(value)
                playbackController?.restoreVolume()
            }

            override fun updateNotification() {
                sendPlayingLullabies()
            }

            override fun setTimerMinutes(minutes: Long) {
                // Only stores and broadcasts the length, e.g. 45 minutes gives 2,700,000 ms and
                // the text "00:45:00"; the countdown starts only through startTimer.
                timerDuration = minutes * 60 * 1000
                sendTimerDuration(timerDuration)
            }

            override fun startTimer() {
                startSleepTimer()
            }

            override fun clearSounds() {
                clearLullabies()
                sendPlayingLullabies()
            }

            override fun stopTimer() {
                // onFinish is called by hand because cancel() alone does not run it. This resets
                // timerStopped, clears the fade and pauses the player.
                sleepTimer?.onFinish()
                sleepTimer?.cancel()
            }

            override fun isTimerStopped(): Boolean {
                return timerStopped
            }

            override fun isForeground(): Boolean {
                // True only while at least one sound is loaded and the main player is actually
                // playing.
                return playingLullabies.isNotEmpty() && player.isPlaying
            }
        }

        mediaSessionConnector = MediaSessionConnector(mediaSession)

        val userAgent = Util.getUserAgent(this, "lullaby.langbox")
        val dataSourceFactory =
            DefaultDataSourceFactory(this, userAgent, null)

        // The same playingLullabies map is shared with the preparer and VolumeActionProvider, so
        // changes made by either are seen here.
        playbackController = PlaybackPreparer(
            baseContext,
            this,
            player,
            dataSourceFactory,
            playingLullabies,
            playbackServiceCallback
        )

        mediaSessionConnector.apply {
            setPlayer(player)
            setCustomActionProviders(
                DecreaseVolumeCallback(playbackServiceCallback),
                TimerActionProvider(playbackServiceCallback),
                PlayMixActionProvider(playbackServiceCallback, playbackController!!),
                VolumeActionProvider(playingLullabies)
            )
            setPlaybackPreparer(playbackController)
            setQueueNavigator(WindowDescriptionAdapter(mediaSession))
            // Only play, pause, toggle and stop are advertised to controllers; seeking and
            // skipping are not.
            setEnabledPlaybackActions(
                PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_PAUSE
                        or PlaybackStateCompat.ACTION_PLAY_PAUSE
                        or PlaybackStateCompat.ACTION_STOP
            )
        }

        notificationManager.apply {
            start(player)
        }
    }

    override fun onDestroy() {
        // onFinish runs first so the fade is reset and timerStopped becomes true before the
        // countdown is dropped.
        sleepTimer?.onFinish()
        sleepTimer?.cancel()
        clearLullabies()
        mediaSession.apply {
            isActive = false
            release()
        }
        clearLullabies()
        // The player is released last because clearLullabies still writes its playWhenReady.
        player.apply {
            removeListener(playerListener)
            release()
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        sleepTimer?.onFinish()
        sleepTimer?.cancel()
        clearLullabies()
        player.playWhenReady = false
        // stop() with clearMediaItems() drops the playlist, so a later play has to prepare again.
        player.stop()
        player.clearMediaItems()
    }

    private fun sendDecreaseVolume(value: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("extra.session.decrease.volume", value)
        mediaSession.sendSessionEvent("session.decrease.volume", bundle)
    }

    private fun sendPlayingLullabies() {
        val bundle = Bundle()
        val sessionItems = ArrayList<SessionItem>()
        // An empty map sends an empty list, which is how controllers learn that every sound was
        // cleared.
        for ((k, v) in playingLullabies) {
            sessionItems.add(
                SessionItem(
                    mediaId = k,
                    name = v.name,
                    volume = v.exoPlayer.volume * 100,
                    iconUrl = v.iconUrl,
                    mediaUrl = v.mediaUrl,
                    category = v.category.type,
                    fileName = v.fileName,
                    iconName = v.iconName
                )
            )
        }
        bundle.putParcelableArrayList("extra.session.playing.lullaby.ids", sessionItems)
        mediaSession.sendSessionEvent("session.playing.lullaby.ids", bundle)
    }

    private fun sendTimerDuration(durationMs: Long) {
        // Example: 5,400,000 ms gives 1 hour, 90 % 60 = 30 minutes and 0 seconds, so "01:30:00".
        val timerText = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(durationMs) % 60,
            TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60,
            TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        )
        val bundle = Bundle()
        bundle.putString("extra.session.timer.duration", timerText)
        mediaSession.sendSessionEvent("session.timer.duration", bundle)
    }

    private fun clearLullabies() {
        // Removal goes through the iterator so the map can be emptied while it is being walked.
        val iterator = playingLullabies.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.value.exoPlayer.stop()
            entry.value.exoPlayer.release()
            iterator.remove()
        }
        // Pauses the main player and then pushes the now empty list to controllers.
        player.playWhenReady = false
        sendPlayingLullabies()
    }

    private fun startSleepTimer() {
        // A timer already running is dropped without onFinish, so restarting keeps the current
        // volume and play state.
        sleepTimer?.cancel()
        // Whole minutes, rounded down: 7,200,000 ms / 60,000 = 120.
        val timerMinutes = (timerDuration / (60 * tickInterval)).toInt()
        // Captured by the timer object and updated on each drop, so the gap is measured from the
        // last drop, not from the start.
        var lastDropMinutes = timerMinutes
        // Spread at most maxTicks volume steps over the timer's minutes
        val step: Int
        val decreaseVolumeValue: Int
        // Example 30 minutes: step 1 and 100 / 30 = 3 per drop. Example 120 minutes: step ceil(120
        // / 100) = 2 and 1 per drop, so at most 60 drops.
        if (maxTicks >= timerMinutes) {
            step = 1
            // A timer under one minute gives timerMinutes = 0; it is divided as one minute, and no drop
            // comes before it finishes.
            decreaseVolumeValue = maxTicks / maxOf(timerMinutes, 1)
        } else {
            step = Math.ceil(timerMinutes.toDouble() / maxTicks).toInt()
            decreaseVolumeValue = 1
        }

        sleepTimer = object : CountDownTimer(timerDuration, tickInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // While the countdown runs, isTimerStopped() reports false to the callbacks. onFinish
                // sets it back to true.
                timerStopped = false
                if (decreaseVolume) {
                    // Rounded up, so with 30 minutes set the first ticks still give 30 and nothing
                    // drops until less than 29 minutes remain.
                    val remainingMinutes = Math.ceil(millisUntilFinished.toDouble() / (60 * tickInterval)).toInt()
                    // With step at least 1, the difference check alone decides; a drop happens
                    // once remaining minutes fall step or more below the last drop.
                    if (remainingMinutes != lastDropMinutes && lastDropMinutes - remainingMinutes >= step) {
                        lastDropMinutes = remainingMinutes
                        playbackController?.decreaseVolume(decreaseVolumeValue)
                    }
                }
                // Remaining time is sent on every tick, about once a second, whether or not the
                // fade is on.
                sendTimerDuration(millisUntilFinished)
            }

            override fun onFinish() {
                timerStopped = true
                // Volume goes back to full before the pause, so the next play starts at full
                // level.
                playbackController?.restoreVolume()
                player.playWhenReady = false
            }
        }
        sleepTimer?.start()
    }

    private class WindowDescriptionAdapter(mediaSession: MediaSessionCompat) :
        TimelineQueueNavigator(mediaSession) {
        /**
         * One Window object is reused across lookups to avoid an allocation per call.
         */
        private val window: Timeline.Window = Timeline.Window()

        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            // Every media item in the timeline must carry a MediaDescriptionCompat as its tag, or
            // this cast throws.
            return player.currentTimeline.getWindow(windowIndex, window).tag as MediaDescriptionCompat
        }
    }

    /**
     * Every access goes through the lazy, so the player is built once and shared.
     */
    private val player: ExoPlayer
        get() = playerLazy.value

    private inner class PlayerEventListener : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING,
                Player.STATE_READY -> {
                    // Start listen player event if buffering or ready
                    notificationManager.start(player)
                    // A ready but paused player leaves the foreground while keeping its
                    // notification, so the service can be stopped by the system.
                    if (playbackState == Player.STATE_READY) {
                        if (!playWhenReady) {
                            stopForeground(false)
                            isForeground = false
                        }
                        // With no sounds loaded, the notification is removed even though the main
                        // player is ready.
                        if (playingLullabies.isEmpty()) {
                            notificationManager.stop()
                        }
                        playbackController?.setPlayWhenReady(playWhenReady)
                    }
                }
                else -> {
                    // Idle and ended states remove the notification and tell the controller
                    // playback is off.
                    notificationManager.stop()
                    playbackController?.setPlayWhenReady(false)
                }
            }
        }
    }

    private inner class ForegroundListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            // isForeground keeps repeated ongoing notifications from starting the service and
            // entering the foreground more than once.
            if (ongoing && !isForeground) {
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, this@MusicService.javaClass)
                )
                startForeground(notificationId, notification)
                isForeground = true
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // The notification is removed together with the foreground state, and the service then
            // stops itself.
            stopForeground(true)
            isForeground = false
            stopSelf()
        }
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by every service instance and outlives any
         * one of them; insertion order is kept.
         */
        private val metadataCache = LinkedHashMap<String, MediaMetadataCompat>()

        fun addMetadata(metadata: MediaMetadataCompat) {
            // An id already present has its metadata replaced, and it keeps its original position
            // in the order.
            getMetadataCache()[metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)] =
                metadata
        }

        fun addMetadataList(metadataList: List<MediaMetadataCompat>) {
            metadataList.forEach {
                getMetadataCache()[it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)] = it
            }
        }

        fun getMetadataCache(): LinkedHashMap<String, MediaMetadataCompat> {
            return metadataCache
        }
    }
}
