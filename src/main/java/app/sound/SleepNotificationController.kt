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

import af.a2_2
import af.g0_2
import af.h0_2
import af.s0_2
import af.t_2

import p3.n2_2

class SleepNotificationController(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: c5.e_2.g_2
) {
    private val job: t_2 = a2_2.b()
    private val scope: g0_2 = h0_2.a(s0_2.c().d0(job))
    /**
     * Held here but not read by any code in this class.
     */
    private val notificationManager: NotificationManager  = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val notifier: c5.e_2

    init {
        val controller = MediaControllerCompat(context, sessionToken)
        notifier = c5.e_2.c_2(
            context,
            45881,
            "com.solderio.sleep.media.NOW_PLAYING")
            .c(R.string.notification_channel)
            .b(R.string.notification_channel_description)
            .d(MediaDescriptionAdapter(controller))
            .e(notificationListener)
            .a().apply {
                // Binds the notification to the session so its controls drive that session.
                r(sessionToken)
                t(R.drawable.ic_notification)
                y(true)
                B(false)
                w(false)
                z(false)
                v(false)
                A(false)
                x(false)
                C(true)
                u(false)
                // The small icon is set a second time with the same drawable. Both calls give the
                // same result.
                t(R.drawable.ic_notification)
            }
    }

    fun stop() {
        notifier.s(null)
    }

    fun start(player: n2_2) {
        notifier.s(player)
    }

    private inner class MediaDescriptionAdapter(private val controller: MediaControllerCompat) :
        c5.e_2.e_3 {

        override fun b(player: n2_2, callback: c5.e_2.b_2): Bitmap? {
            return loadLargeIcon()
        }

        override fun c(player: n2_2?): CharSequence? {
            return c5.f_2.a(this, player)
        }

        override fun a(player: n2_2): String {
            return ""
        }

        /**
         * FLAG_IMMUTABLE exists only from API 23 (M). Older versions get flags 0.
         */
        override fun e(player: n2_2): PendingIntent? {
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

        override fun d(player: n2_2): String {
            return "Baby Sleep"
        }

        private fun loadLargeIcon(): Bitmap {
            return BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_background)
        }
    }

}
