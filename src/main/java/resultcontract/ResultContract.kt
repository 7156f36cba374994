/*
 * Base for contracts that turn an activity's result code and intent into an output of type O.
 */
package resultcontract

import android.content.Intent

internal abstract class ResultContract<I, out O> {
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
