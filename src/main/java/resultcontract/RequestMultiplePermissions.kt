/*
 * Turns the result intent of a multiple-permission request into a map from each permission name to
 * whether it was granted. It returns an empty map on a non-OK result code, a null intent or a
 * missing extra.
 */
package resultcontract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

internal class RequestMultiplePermissions : ResultContract<Array<String>, Map<String, Boolean>>() {
    companion object {
        private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        if (grantResults == null || permissions == null) return emptyMap()

        val granted = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter list, so 3 permissions with 2 results give 2 entries; a
        // repeated permission name keeps its last value.
        return permissions.filterNotNull().zip(granted).toMap()
    }
}
