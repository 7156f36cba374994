/*
 * Wraps the raw result code and intent unchanged into an ActivityResult, with no parsing or
 * checks.
 */
package resultcontract

import android.content.Intent
import androidx.activity.result.ActivityResult

internal class StartActivityForResult : ResultContract<Intent, ActivityResult>() {
    companion object {}

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
