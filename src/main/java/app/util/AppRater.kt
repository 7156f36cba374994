package app.util

import android.app.Activity

object AppRater {

    /** Rating is done on the store listing: see [AppUtils.openStore]. */
    fun rate(activity: Activity, packageName: String, callback: (Boolean) -> Unit) =
        AppUtils.openStore(activity, packageName, callback)
}
