package com.mellero.android.billing;

/**
 * What BillingImpl reports to its caller, which hands it in.
 */
public interface BillingListener {
    void onReady();

    void onProductsListed(String products);

    void onInventoryLoaded(String purchasedIds);
}
