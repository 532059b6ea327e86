package com.android.billingclient.api;

/** Test code only: makes the stand-in store paid, by putting owned purchases in it. */
public final class TestStore {
    public static Purchase own(String productId) {
        Purchase purchase = new Purchase(productId, "token-" + productId);
        BillingClient.owned.put(purchase.getPurchaseToken(), purchase);
        return purchase;
    }

    public static boolean owns(String productId) {
        return BillingClient.owned.containsKey("token-" + productId);
    }

    public static void clear() {
        BillingClient.owned.clear();
    }

    public static BillingResult ok() {
        return new BillingResult(BillingClient.BillingResponseCode.OK, "");
    }
}
