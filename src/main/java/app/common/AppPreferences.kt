/*
 * Persists app settings and prompt bookkeeping in one private SharedPreferences file. Each value
 * has a getter that reads storage on every access and a setter that writes it back. init must run
 * before any other member, because the lateinit store is otherwise unset and access throws. Some
 * limits come from a remote configuration, which is stored as a JSON string and parsed with Gson
 * on each read, with hard-coded fallbacks when it is absent. Prompt timing passes stored
 * timestamps and day counts to isWithinDays.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.core.AppConfig
import app.util.isWithinDays
import com.google.gson.Gson

object AppPreferences {

    private lateinit var sharedPreferences: SharedPreferences

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("relax.co", Context.MODE_PRIVATE)
    }

    val instance: AppPreferences get() = this

    /**
     * The stored JSON is re-parsed on every read. With no saved string Gson yields null, and
     * callers then use their own defaults.
     */
    val remoteConfig: AppConfig?
        get() = Gson().fromJson(sharedPreferences.getString("shared.pref.remote.config", null), AppConfig::class.java)

    val isUserPremium: Boolean
        get() = sharedPreferences.getBoolean("shared.pref.is.user.premium", false)

    val isVolumeTrialAvailable: Boolean
        get() {
            val trialCount = sharedPreferences.getInt("shared.pref.decrease.volume.trial.count", 0)
            // With no config the limit is 3: counts 0, 1 and 2 allow a trial, and after the third
            // incrementVolumeTrialCount this becomes false.
            return trialCount < (remoteConfig?.decreaseVolumeTrialCount ?: 3)
        }

    val playerDuration: Long
        get() = sharedPreferences.getLong("shared.pref.player.duration.new", 120L)

    /**
     * This timestamp and the next two read as -1 when nothing has been stored.
     */
    private val ratingTime: Long
        get() = sharedPreferences.getLong("shared.pref.ask.rating.time", -1L)

    private val zenTime: Long
        get() = sharedPreferences.getLong("shared.pref.ask.download.zen.time", -1L)

    private val igFollowTime: Long
        get() = sharedPreferences.getLong("shared.pref.has.ask.ig.follow.time", -1L)

    val isVolumeShowCase: Boolean
        get() = sharedPreferences.getBoolean("shared.pref.decrease.volume.show.case", true)

    val isAskRating: Boolean
        get() = sharedPreferences.getBoolean("shared.pref.ask.rating", false)

    val hasAskedIgFollow: Boolean
        get() = sharedPreferences.getBoolean("shared.pref.has.ask.ig.follow", false)

    val hasAskedDownloadZen: Boolean
        get() = sharedPreferences.getBoolean("shared.pref.has.ask.download.zen", false)

    val isPromptDue: Boolean
        get() {
            // A rating match returns early. Otherwise either the follow timestamp or the download
            // timestamp can make this true, the latter with a fixed 3 days rather than a
            // configured one.
            if (ratingTime.isWithinDays(remoteConfig?.ratePremiumDuration
                            ?: 3)) {
                return true
            }

            return (
                igFollowTime.isWithinDays(remoteConfig?.appPromotionDuration
                    ?: 3) ||
                    zenTime.isWithinDays(3)
                )
        }

    /**
     * @param context from which this call is originating
     * @param minimumInstallationDuration duration, this particular function caller wants to enforce
     * @return `true` only, if user has installed the app older than [minimumInstallationDuration]
     */
    fun isInstalledOlderThan(context: Context, minimumInstallationDuration: Int): Boolean {
        val packageInfo: PackageInfo =
            context.packageManager.getPackageInfo("com.nts.relaxco", PackageManager.GET_META_DATA)
        // Negates isWithinDays on the first install time, so for an install inside the window this
        // returns false.
        return packageInfo.firstInstallTime.isWithinDays(minimumInstallationDuration.toLong()).not()
    }

    fun setAskDownloadZen(value: Boolean) {
        sharedPreferences.edit().putBoolean("shared.pref.has.ask.download.zen", value).apply()
    }

    fun setAskRating(value: Boolean) {
        sharedPreferences.edit().putBoolean("shared.pref.ask.rating", value).apply()
    }

    fun setUserPremium(value: Boolean) {
        sharedPreferences.edit().putBoolean("shared.pref.is.user.premium", value).apply()
    }

    fun setPlayerDuration(time: Long) {
        sharedPreferences.edit().putLong("shared.pref.player.duration.new", time).apply()
    }

    fun setRatingTime(time: Long) {
        sharedPreferences.edit().putLong("shared.pref.ask.rating.time", time).apply()
    }

    fun setIgFollowTime(time: Long) {
        sharedPreferences.edit().putLong("shared.pref.has.ask.ig.follow.time", time).apply()
    }

    fun setZenTime(time: Long) {
        sharedPreferences.edit().putLong("shared.pref.ask.download.zen.time", time).apply()
    }

    fun saveRemoteConfig(config: String) {
        // This setter uses commit, which blocks until the value is stored; the other setters use
        // apply.
        sharedPreferences.edit().putString("shared.pref.remote.config", config).commit()
    }

    fun markIgFollowAsked() {
        sharedPreferences.edit().putBoolean("shared.pref.has.ask.ig.follow", true).apply()
    }

    fun incrementVolumeTrialCount() {
        // Reads the current count, defaulting to 0, and stores that count plus one.
        sharedPreferences.edit().putInt("shared.pref.decrease.volume.trial.count", sharedPreferences.getInt("shared.pref.decrease.volume.trial.count", 0) + 1).apply()
    }

    fun resetVolumeShowCase() {
        // Stores false, while the getter defaults to true when nothing has been written.
        sharedPreferences.edit().putBoolean("shared.pref.decrease.volume.show.case", false).apply()
    }
}
