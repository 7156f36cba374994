package tracking

import android.app.Activity
import androidx.fragment.app.Fragment

sealed class TrackingEvent {
    /**
     * Unlike the other events, Screen and Share have mutable properties, so their equals and
     * hashCode change if a property is reassigned.
     */
    data class Screen(var screenName: String, var activity: Activity) : TrackingEvent()
    data class ScreenFragment(val screenName: String, val fragment: Fragment) : TrackingEvent()

    data class Click(val category: String, val action: String) : TrackingEvent()
    data class Share(var where: String, var category: String, var item: String) : TrackingEvent()

    /**
     * Carries only the raw billing response code for acknowledgement.
     */
    data class BillingAcknowledge(val responseCode: Int) : TrackingEvent()
}
