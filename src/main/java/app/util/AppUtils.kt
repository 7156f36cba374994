package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import java.util.concurrent.TimeUnit

/**
 * A -1 timestamp means unset and never counts; otherwise elapsed whole days must stay below the
 * interval.
 */
fun Long.isWithinDays(configInterval: Long) : Boolean {
    return if (this == -1L) {
        false
    } else configInterval > TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - this)
}

fun String?.nullToEmpty() = this?.ifEmpty { "" } ?: ""


fun Int.codePointToString(): String {
    return String(Character.toChars(this))
}

object AppUtils {

    /**
     * Opens the store listing of [packageName], or its web listing when no store app handles it, then passes the
     * callback whether either opened.
     */
    fun openStore(activity: Activity, packageName: String, callback: (Boolean) -> Unit) {
        val opened = listOf("market://details?id=", "https://play.google.com/store/apps/details?id=").any {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it + packageName)))
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
        callback(opened)
    }
}
