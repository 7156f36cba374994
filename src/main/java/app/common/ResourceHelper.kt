/*
 * Looks up app resources by name, builds URI strings for them and derives screen-dependent sizes.
 * Lookups use getIdentifier against this package, which yields 0 for unknown names.
 * getPlayerPeekHeight picks a dimension from the screen height in dp that getScreenHeightDp
 * reports, and readAssetText loads a whole asset as UTF-8 text.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import androidx.core.content.res.ResourcesCompat
import com.nts.relaxco.R
import java.nio.charset.StandardCharsets

object ResourceHelper {

    private fun getMipmapId(context: Context, key: String?): Int {
        return context.resources.getIdentifier(key, "mipmap", context.packageName)
    }

    fun getDrawableId(context: Context, key: String?): Int {
        return context.resources.getIdentifier(key, "drawable", context.packageName)
    }

    fun getRawId(context: Context, key: String?): Int {
        return context.resources.getIdentifier(key, "raw", context.packageName)
    }

    fun getImageUri(context: Context, key: String?): String {
        val mipmapId = getMipmapId(context, key)
        // A mipmap is preferred. If none matches, the drawable id is used, which is also 0 when
        // neither exists.
        return when (mipmapId == ResourcesCompat.ID_NULL) {
            true -> Uri.parse("android.resource://" + "com.nts.relaxco" + "/" + getDrawableId(context, key)).toString()
            else -> Uri.parse("android.resource://" + "com.nts.relaxco" + "/" + mipmapId).toString()
        }
    }

    fun getRawUri(context: Context, key: String): String {
        val rawId: Int = getRawId(context, key)
        // Uses a custom rawresource scheme with the raw id, not the android.resource form that
        // getImageUri builds.
        return "rawresource://${context.packageName}/$rawId"
    }

    fun getPlayerPeekHeight(activity: Activity): Int {
        val screenHeightDp = getScreenHeightDp(activity)

        // Example: 800 px at density 2.0 is 400 dp and gives the small dimension; 1440 px at
        // density 2.0 is 720 dp and still gives the medium one.
        val dimenid = when {
            screenHeightDp <= 400f -> {
                R.dimen.player_peek_height_with_small_ad
            }
            screenHeightDp > 400f && screenHeightDp <= 720f -> {
                R.dimen.player_peek_height_with_medium_ad
            }
            else -> {
                R.dimen.player_peek_height_with_large_ad
            }
        }
        return activity.resources.getDimensionPixelSize(dimenid)
    }

    fun getScreenHeightDp(activity: Activity): Float {
        val displayMetrics = DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }

        val scaleFactor = activity.resources.displayMetrics.density
        return displayMetrics.heightPixels / scaleFactor
    }

    fun normalize(value: Int, minimumLevel: Int, maximumLevel: Int): Float {
        // Maps value into 0..1 across the range: 5 with bounds 0 and 10 gives 0.5. Equal bounds
        // divide by zero in floating point, which gives NaN or infinity rather than an exception.
        return (value.toFloat() - minimumLevel).div(maximumLevel - minimumLevel)
    }

    fun readAssetText(fileName: String?, context: Context): String? {
        return try {
            val input = context.assets.open(fileName!!)
            // Read to the end, however many read() calls the stream needs.
            val buffer = input.readBytes()
            input.close()
            String(buffer, StandardCharsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
