/*
 * Checks how the two result contracts turn an activity result into a value. Permission names are
 * paired with whether their grant result is PERMISSION_GRANTED, a cancelled result gives an empty
 * map, and the activity-result contract keeps the code and intent as given.
 */
package resultcontract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultContractTest {
    @Test
    fun parsesPermissionAndActivityResults() {
        val data = Intent()
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf("A", "B"))
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        val permissions = RequestMultiplePermissions()
        assertEquals(mapOf("A" to true, "B" to false), permissions.parseResult(Activity.RESULT_OK, data))
        // The same intent is passed as above, so the empty map comes from the cancelled code
        // alone.
        assertEquals(emptyMap<String, Boolean>(), permissions.parseResult(Activity.RESULT_CANCELED, data))

        val result = StartActivityForResult().parseResult(Activity.RESULT_CANCELED, data)
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        assertEquals(data, result.data)
    }
}
