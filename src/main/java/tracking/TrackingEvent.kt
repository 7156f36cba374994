package tracking

import android.app.Activity
import androidx.fragment.app.Fragment

sealed class TrackingEvent {
    /**
     * Unlike the other events, ScreenView and ShareEvent have mutable properties, so their equals and
     * hashCode change if a property is reassigned.
     */
    data class ScreenView(var screenName: String, var activity: Activity) : TrackingEvent()
    data class ScreenFragmentView(val screenName: String, val fragment: Fragment) : TrackingEvent()

    data class ClickEvent(val category: String, val action: String) : TrackingEvent()
    data class ShareEvent(var where: String, var category: String, var item: String) : TrackingEvent()

    /**
     * Carries only the raw billing response code for acknowledgement.
     */
    data class BillingAcknowledgeEvent(val responseCode: Int) : TrackingEvent()
}
