package app.sound

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import com.solderio.sleep.ui.activity.SplashActivity
import com.nts.relaxco.R

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds and holds a media-style player notification tied to the session token, shown while a
 * player is attached. start gives the notifier a Player to follow, and stop detaches it. The
 * notification offers play/pause and stop but no skip, seek or rewind actions. Its inner adapter
 * supplies a fixed title, empty content text, a bundled large icon and a tap intent that opens the
 * splash activity.
 */
class SleepNotificationController(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    private val notificationManager: NotificationManager  = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val notifier: PlayerNotificationManager

    init {
        val controller = MediaControllerCompat(context, sessionToken)
        // The builder takes the notification id and the channel id. Setting the channel name
        // resource makes it create the notification channel with the name and description strings.
        notifier = PlayerNotificationManager.Builder(
            context,
            45881,
            "com.solderio.sleep.media.NOW_PLAYING")
            .setChannelNameResourceId(R.string.notification_channel)
            .setChannelDescriptionResourceId(R.string.notification_channel_description)
            .setMediaDescriptionAdapter(MediaDescriptionAdapter(controller))
            .setNotificationListener(notificationListener)
            .build().apply {
                setMediaSessionToken(sessionToken)
                setSmallIcon(R.drawable.ic_notification)
                setUsePlayPauseActions(true)
                setUseRewindAction(false)
                setUseNextAction(false)
                setUsePreviousAction(false)
                setUseFastForwardAction(false)
                setUsePreviousActionInCompactView(false)
                setUseNextActionInCompactView(false)
                setUseStopAction(true)
                setUseChronometer(false)
                setSmallIcon(R.drawable.ic_notification)
            }
    }

    fun stop() {
        // Passing null detaches the player, which makes the manager cancel the notification.
        notifier.setPlayer(null)
    }

    fun start(player: Player) {
        notifier.setPlayer(player)
    }

    private inner class MediaDescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * The bitmap is decoded synchronously on every call and returned directly, so the
         * asynchronous callback is never invoked.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            return loadLargeIcon()
        }

        override fun getCurrentSubText(player: Player): CharSequence? {
            return super.getCurrentSubText(player)
        }

        override fun getCurrentContentText(player: Player): String {
            return ""
        }

        /**
         * From API 23 the PendingIntent is marked immutable; older versions use no flags. With
         * request code 0 and the same intent, repeated calls match the same PendingIntent.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            val launcherIntent = Intent(context, SplashActivity::class.java)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(context, 0, launcherIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    launcherIntent, 0
                )
            }
        }

        override fun getCurrentContentTitle(player: Player): String {
            return "Baby Sleep"
        }

        private fun loadLargeIcon(): Bitmap {
            return BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_background)
        }
    }

}
