package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import app.common.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wraps one BillingClient and forwards billing events to every registered listener. Use
 * getInstance so that a single connection is shared.
 */
class BillingHelper(context: Context) {
    private val listeners = arrayListOf<PurchaseListener>()
    private var billingClient: BillingClient? = null
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * If the Play Store billing service cannot be resolved, billingClient stays null. Later calls
     * then do nothing through their null-safe access, and checkPremium reports false.
     */
    init {
        if (isBillingAvailable(context).not()) {
            notifyListeners(
                Result.Error(
                    10005,
                    Throwable("iab service is unavailable")
                )
            )
        } else {
            // Initialize the billing client.
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build()
            // Connect to the Google Play
            connect()
        }
    }

    /**
     * Check if this instance can handle in app billing.
     * @param context The context that will be used to check the billing.
     * @return If the billing is available or not.
     */
    private fun isBillingAvailable(context: Context): Boolean {
        // Billing counts as available only when some installed service answers the Play Store bind
        // intent.
        return context.packageManager.queryIntentServices(createBindIntent(), 0).isNotEmpty()
    }

    /**
     * Handle the purchased result.
     * @param responseCode The purchase bill response code.
     * @param purchases The user's purchases.
     */
    private fun onPurchasesUpdated(responseCode: BillingResult, purchases: MutableList<Purchase>?) {
        // Response code 0 means success, 1 means the user cancelled.
        if (responseCode.responseCode == 0 && purchases != null) {
            // Only a completed purchase grants premium; pending ones arrive again once completed.
            if (purchases.firstOrNull()?.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // Acknowledge the purchase.
                sendAcknowledge(responseCode, purchases)
                // Premium is stored before the acknowledgement returns, because sendAcknowledge
                // finishes asynchronously.
                AppPreferences.setUserPremium(true)
                // Notify the listeners about the purchase.
                notifyListeners(Result.Purchased(purchases.first().skus.first()))
            }
        } else if (responseCode.responseCode == 1) {
            notifyListeners(
                Result.Error(
                    responseCode.responseCode,
                    Exception("User cancelled.")
                )
            )
        } else {
            // Also reached when the response code is 0 but the purchase list is null, which gives
            // an Error with code 0.
            notifyListeners(
                Result.Error(
                    responseCode.responseCode,
                    Exception(responseCode.debugMessage)
                )
            )
        }
    }

    /**
     * Create the binding intent for billing service.
     */
    private fun createBindIntent(): Intent {
        // An explicit intent naming the Play Store package. It is used only to probe for the
        // billing service.
        val serviceIntent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        serviceIntent.setPackage("com.android.vending")
        return serviceIntent
    }

    /**
     * Connects this instance to the Google Play services.
     */
    private fun connect() {
        billingClient?.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    notifyListeners(Result.Success)
                }

                override fun onBillingServiceDisconnected() {
                    onBillingDisconnected()
                }
            }
        )
    }

    /**
     * Try to reconnect to the Google Play after 3 seconds.
     */
    private fun onBillingDisconnected() {
        // Posts to the looper of the thread that got the disconnect callback. checkNotNull throws
        // if that thread has no looper. Every disconnect schedules another attempt 3000 ms later.
        Handler(checkNotNull(Looper.myLooper())).postDelayed({
            connect()
        }, 3000)
    }

    /**
     * Accept the customer's purchase.
     * @param responseCode The result of the purchase.
     * @param purchases The list of the user's purchases.
     */
    private fun sendAcknowledge(
        responseCode: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        // Only the first purchase's token is acknowledged, matching the single purchase checked in
        // onPurchasesUpdated.
        CoroutineScope(Dispatchers.IO).launch {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchases.first().purchaseToken)
                .build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                acknowledgePurchase(purchases, billingResult)
            }
        }
    }

    /**
     * Notify the listeners once the purchase acknowledged.
     */
    private fun acknowledgePurchase(
        purchases: MutableList<Purchase>,
        billingResult: BillingResult
    ) {
        // Listeners receive the acknowledgement response code as is. Success and failure are both
        // reported through Acknowledged.
        notifyListeners(
            Result.Acknowledged(
                billingResult.responseCode,
                purchases.first().purchaseToken
            )
        )
    }

    /**
     * Remove the purchase listener from the list.
     * @param listener The impl listener.
     */
    fun removeListener(listener: PurchaseListener) {
        listeners.remove(listener)
    }

    /**
     * Add the purchase listener to the list.
     * @param listener The listener.
     */
    fun addListener(listener: PurchaseListener) {
        // A new listener is told the current state right away: Success if the client exists and is
        // ready, otherwise Error 10005. It is added only afterwards, so it does not get this
        // result twice.
        listener.onResult(
            billingClient?.takeIf { client -> client.isReady }?.let {
                Result.Success
            } ?: Result.Error(
                10005,
                Throwable("iab service is unavailable")
            )
        )
        // The list allows the same listener twice, and a duplicate is then notified twice.
        listeners.add(listener)
    }

    /**
     * Check whether the user has a purchased or pending premium purchase.
     */
    fun checkPremium(isPremium: (Boolean) -> Unit) {
        // Without a client no query is made, and premium is reported false right away.
        if (billingClient == null) {
            isPremium(false)
            return
        }
        // Only in-app purchases are queried. Subscriptions never count toward premium here.
        billingClient?.queryPurchasesAsync(
            "inapp"
        ) { billingResult, purchases ->
            handleQueryPurchases(
                isPremium,
                billingResult,
                purchases
            )
        }
    }

    /**
     * Notify the listeners once the on purchase action taken.
     * @param result The result of the purchase.
     */
    private fun notifyListeners(result: Result) {
        // The list is iterated directly, so adding or removing a listener from inside onResult
        // during this loop throws ConcurrentModificationException.
        listeners.forEach { listener -> listener.onResult(result) }
    }

    /**
     * Launch the purchase flow.
     * @param productId The product id.
     * @param activity The activity on which the purchase flow will be launched.
     */
    fun launchPurchase(productId: String, activity: Activity) {
        // If the details list is null or lacks productId, nothing launches and no listener is
        // notified. Only "remove_ad" is ever queried.
        querySkuDetails { skuDetails ->
            skuDetails?.find { sku -> sku.sku == productId }?.also { skuDetail ->
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetail)
                    .build()
                // Launch the billing flow
                Log.d(
                    "BillingHelper",
                    "purchase: ${billingClient?.launchBillingFlow(activity, billingFlowParams)}"
                )
            }
        }
    }

    /**
     * Query the sku details.
     */
    private fun querySkuDetails(callback: (skuDetails: MutableList<SkuDetails>?) -> Unit) {
        val skuDetailsQueryParams = SkuDetailsParams.newBuilder()
            .setSkusList(listOf("remove_ad"))
            .setType("inapp")
            .build()
        // The query's BillingResult is ignored, so a failure shows up only as a null or empty
        // list.
        billingClient?.querySkuDetailsAsync(skuDetailsQueryParams) { _, skuDetails: MutableList<SkuDetails>? ->
            callback(skuDetails)
        }
    }


    /**
     * The query purchases result.
     */
    private fun handleQueryPurchases(
        isPremium: (Boolean) -> Unit,
        queryResult: BillingResult,
        purchases: List<Purchase>
    ) {
        // Pending purchases count as premium here, whereas onPurchasesUpdated grants premium only
        // for PURCHASED. queryResult is not read.
        isPremium(purchases.find { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED || purchase.purchaseState == Purchase.PurchaseState.PENDING
        } != null)
    }

    companion object {
        // The instance of this client.
        @Volatile
        private var instance: BillingHelper? = null

        /**
         * Provide the instance of this helper in a non nullable format.
         */
        fun requireInstance() = checkNotNull(instance)

        /**
         * Get the instance of this helper. Create one if not exists.
         * @param context The context that will passed to construct the instance if the instance not available.
         * @return The instance.
         */
        fun getInstance(
            context: Context
        ) = instance ?: synchronized(this) {
            // The second check inside the lock stops two threads that both saw null from each
            // building a client.
            instance ?: BillingHelper(context).also { instance = it }
        }
    }

    /**
     * Represents the result of the purchase action.
     */
    sealed class Result {
        /**
         * Google play is on ready state. So the purchase can be purchased.
         */
        object Success : Result()

        /**
         * The item purchased
         */
        class Purchased(productId: String) : Result()

        /**
         * The purchase once been acknowledged.
         */
        class Acknowledged(val responseCode: Int, private val purchaseToken: String) : Result()

        /**
         * An error happened during the billing action.
         */
        class Error(private val errorCode: Int, error: Throwable?) : Result()
    }

    /**
     * An interface which use to notify the purchase action to someone.
     */
    interface PurchaseListener {
        /**
         * Notify the listener about the UI update.
         * @param result The result of the purchase.
         */
        fun onResult(result: Result)
    }
}
