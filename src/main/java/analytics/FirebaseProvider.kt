/*
 * Maps app TrackingEvent values onto Firebase Analytics. Screen events set the current screen,
 * while click, share and billing events are packed into a Bundle and logged under standard
 * Firebase event names. Each provider holds one FirebaseAnalytics handle taken from the given
 * context, and track dispatches on the event's subtype.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.TrackingEvent
import tracking.TrackingEvent.ClickEvent
import tracking.TrackingEvent.ScreenFragmentView
import tracking.TrackingEvent.ScreenView
import tracking.TrackingEvent.ShareEvent

class FirebaseProvider(context: Context) {
    private var firebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(context)

    fun track(event: TrackingEvent) {
        // For screen events, the simple class name of the activity or fragment is passed as the
        // screen class. A fragment must be attached to an activity here, since !! throws when its
        // activity is null.
        when (event) {
            is ScreenView -> firebaseAnalytics?.setCurrentScreen(
                event.activity, event.screenName, event.activity.javaClass.simpleName
            )
            is ScreenFragmentView -> firebaseAnalytics?.setCurrentScreen(
                event.fragment.activity!!, event.screenName, event.fragment.javaClass.simpleName
            )
            is ClickEvent -> {
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event.category)
                params.putString(FirebaseAnalytics.Param.ITEM_ID, event.action)
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
            }
            is ShareEvent -> {
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event.category)
                params.putString(FirebaseAnalytics.Param.ITEM_ID, event.item)
                params.putString(
                    FirebaseAnalytics.Param.METHOD, event.where
                )
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SHARE, params)
            }
            is TrackingEvent.BillingAcknowledgeEvent -> {
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "purchaseResponse")
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "acknowledgeCode")
                // The response code is stored as an int, unlike the string params used elsewhere;
                // the content type and item name are fixed labels.
                params.putInt(FirebaseAnalytics.Param.ITEM_ID, event.responseCode)
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
            }
        }
    }
}
