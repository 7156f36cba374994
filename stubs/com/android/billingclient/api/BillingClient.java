// Stand-in for Play Billing's BillingClient: no store is reached, so every purchase flow ends unbought unless a test's own call grants purchases (grantPurchasesForTest).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;
    private static boolean granting;
    private static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    /** For tests only: true makes purchase flows end bought; false (the default) also forgets what was bought. */
    public static void grantPurchasesForTest(boolean grant) {
        granting = grant;
        if (!grant) owned.clear();
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always reports OK on the next main-looper turn; Play Billing's setup can fail or
        // report the service disconnected, which never happens here.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(OK, ""));
        });
    }

    /** Every requested sku is on offer. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) details.add(new SkuDetails(sku));
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(OK, ""), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!granting) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "no store here"), null));
        } else {
            // No purchase screen is shown, unlike Play Billing: the purchase is made at once under
            // a random token.
            Purchase purchase = new Purchase(params.skuDetails.getSku(), UUID.randomUUID().toString());
            owned.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(OK, ""), Collections.singletonList(purchase)));
        }
        return new BillingResult(OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean isOwned = false;
        for (Purchase purchase : queryOwned()) isOwned |= purchase.getPurchaseToken().equals(params.purchaseToken);
        BillingResult result = new BillingResult(isOwned ? OK : ITEM_NOT_OWNED, "");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    /**
     * skuType is ignored, so every owned purchase comes back whatever type is asked for, unlike
     * Play Billing.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = queryOwned();
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(OK, ""), purchases));
    }

    private static List<Purchase> queryOwned() {
        synchronized (owned) {
            return new ArrayList<>(owned);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(BillingResult billingResult);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
    }
}
