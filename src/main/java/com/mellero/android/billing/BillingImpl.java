/*
 * Wraps the Play Billing client for one-time in-app products and reports results to a
 * BillingListener as JSON strings. init builds the client and connects, and the listener's onReady
 * signals that query, purchase, check and consume can run. query caches ProductDetails by id;
 * purchase needs that cache to launch a flow. Purchases from live updates and from check both go
 * through handlePurchase, which records ids and tokens that consume later uses and clears. Every
 * public call except init returns silently when the client is not ready.
 */
package com.mellero.android.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingImpl implements PurchasesUpdatedListener
{
    private static final String TAG = "BillingImpl";
    /**
     * Null until init runs, so every other public method needs init first or isReady throws a
     * NullPointerException.
     */
    private BillingClient billingClient;
    private boolean disconnected;
    private BillingListener listener;
    /**
     * Product ids already reported to the listener; stops handlePurchase from reporting the same
     * product twice until consume removes it.
     */
    private List<String> purchasedIds;
    /**
     * Maps product id to the first purchase token seen for it; consume reads its token from here.
     */
    private Map<String, String> purchaseTokens;
    private boolean isFirst = true;
    /**
     * Filled by query and read by purchase, so a product can be bought only after a successful
     * query has returned it.
     */
    private Map<String, ProductDetails> productDetailsMap;
    private Activity activity;

    /**
     * Resets all collections, so calling init again drops any recorded purchases and cached
     * details.
     */
    public void init(Activity activity, BillingListener listener){
        purchasedIds = new ArrayList<String>();
        this.listener = listener;
        purchaseTokens = new HashMap<>();
        productDetailsMap = new HashMap<>();
        this.activity = activity;

        // Registering this object as the listener routes every purchase result to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity)
                .enableAutoServiceReconnection()
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this)
                .build();

        isFirst = true;
        connect();
    }

    private void connect() {
        disconnected = false;
        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult result)
            {
                // Logged for any setup result; only an OK code reaches listener.onReady.
                Log.d(TAG, "Connected");
                if(result.getResponseCode() == BillingResponseCode.OK){
                    listener.onReady();
                }else{
                    Log.d(TAG, "setup response code:" + result.getResponseCode() + ", msg =" + result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected()
            {
                Log.d(TAG, "Disconnected!");
                disconnected = true;
            }
        });
    }

    private boolean isReady() {
        if(!billingClient.isReady()){
            Log.d(TAG, "billing not ready !!!");
            return false;
        }
        return true;
    }

    /**
     * Does nothing when not ready, and makes no listener call if the feature check or the details
     * query fails.
     */
    public void query(List<String> productIds){
        if(!isReady()){
            return;
        }
        Log.d(TAG, "query list " + TextUtils.join(",", productIds));
        BillingResult billingResult = billingClient.isFeatureSupported("fff");
        if( billingResult.getResponseCode() == BillingResponseCode.OK){
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            for (String id : productIds) {
                productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(id)
                                .setProductType(ProductType.INAPP)
                                .build());
            }
            QueryProductDetailsParams queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();
            // Runs asynchronously; the JSON list goes to the listener only on an OK code, even
            // when it is empty.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (code, queryResult) -> {
                Log.d(TAG, "query detail result " + code.getResponseCode());
                if(code.getResponseCode() == BillingResponseCode.OK){
                    JSONArray jsonList = new JSONArray();
                    for (ProductDetails productDetails : queryResult.getProductDetailsList()) {
                        // Stored before the try block, so a product whose price cannot be read is
                        // left out of the JSON yet can still be purchased.
                        productDetailsMap.put(productDetails.getProductId(), productDetails);
                        try{
                            JSONObject jsonItem = new JSONObject();
                            jsonItem.put("itemId", productDetails.getProductId());
                            // requireNonNull throws when a product has no one-time offer; the
                            // catch logs it and skips that item.
                            jsonItem.put("price", Objects.requireNonNull(productDetails.getOneTimePurchaseOfferDetails()).getFormattedPrice());
                            jsonList.put(jsonItem);
                        }catch(Exception e){
                            Log.e(TAG, "query products failed " + e.getMessage());
                        }
                    }
                    // Sends an array such as [{"itemId":"a","price":"$1.00"}], one entry per
                    // product whose price was read.
                    listener.onProductsListed(jsonList.toString());
                }
            });

        }else{
            Log.e(TAG, "IAP not supported");
        }
    }

    /**
     * The outcome arrives later through onPurchasesUpdated; the returned result here is only
     * logged.
     */
    public void purchase(final String productId){
        if(!isReady() || !productDetailsMap.containsKey(productId)){
            return;
        }
        List<BillingFlowParams.ProductDetailsParams> productDetailsParams = new ArrayList<>();
        productDetailsParams.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(Objects.requireNonNull(productDetailsMap.get(productId)))
                .build());

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParams)
                .build();
        BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
        Log.d(TAG, "result code=" + result.getResponseCode() + ": msg=" + result.getDebugMessage());
    }

    /**
     * Re-reads owned in-app purchases so they pass through the same handlePurchase path as live
     * updates.
     */
    public void check(){
        if(!isReady()){
            return;
        }
        Log.d(TAG, "check");
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener()
        {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult result,
                                                 @NonNull List<Purchase> list)
            {
                Log.d(TAG, "query purchase result " + result.getResponseCode());
                if(result.getResponseCode() == BillingResponseCode.OK){
                    handlePurchase(list);
                }
            }
        });
    }

    /**
     * Only PURCHASED purchases count; pending ones are skipped, and a null list does nothing.
     */
    private void handlePurchase(List<Purchase> purchases){
        Log.d(TAG, "handle purchase ");
        if(null != purchases){
            JSONArray array = new JSONArray();
            for(Purchase purchase : purchases){
                if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                {
                    // products whose id contains "charge_" are consumed later, not acknowledged here
                    boolean isConsumable = false;
                    for(String product : purchase.getProducts()){
                        Log.d(TAG, "found purchase " + product);
                        // For example, if product "gold" was reported before, a second pass adds
                        // nothing to the array and no listener call happens when no other product
                        // is new.
                        if(!purchasedIds.contains(product)){
                            purchasedIds.add(product);
                            // Keeps the first token recorded, so a later purchase of the same id
                            // does not replace it before consume.
                            if(!purchaseTokens.containsKey(product)){
                                purchaseTokens.put(product, purchase.getPurchaseToken());
                            }
                            // Any product id containing "charge_" marks the whole purchase as
                            // consumable, which skips acknowledgement.
                            if(product.contains("charge_")){
                                isConsumable = true;
                                Log.d(TAG, "contain");
                            }else{
                                Log.d(TAG, "not contain");
                            }
                            try{
                                array.put(product);
                            }catch(Exception e){
                                Log.e(TAG, e.getMessage());
                            }
                            Log.d(TAG, "array " + array.length());
                        }
                    }
                    // Runs for each qualifying purchase even when its products were already
                    // reported, as long as it is unacknowledged.
                    if(!isConsumable && !purchase.isAcknowledged()){
                        this.acknowledgePurchase(purchase.getPurchaseToken());
                    }
                }
            }
            Log.d(TAG, " purchased list " + array.length());
            // Sends a JSON array of product ids, such as ["charge_gold"], only when at least one
            // new product was found.
            if(array.length() > 0){
                listener.onInventoryLoaded(array.toString());
            }
        }
    }

    /**
     * The acknowledgement result is only logged; nothing is retried.
     */
    private void acknowledgePurchase(String purchaseToken){
        AcknowledgePurchaseParams acknowledgePurchaseParams =
        AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                Log.d(TAG, "acknowledge result " + billingResult.getResponseCode() + "," + billingResult.getDebugMessage());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult code, @Nullable List<Purchase> purchases){
        Log.d(TAG, "purchase update");
        switch (code.getResponseCode()){
            case BillingResponseCode.OK:
                // purchases can be null here; handlePurchase ignores a null list.
                handlePurchase(purchases);
                break;
            case BillingResponseCode.USER_CANCELED:
                Log.d(TAG, "use canceled");
                break;
            default:
                Log.d(TAG, "result : " + code.getDebugMessage());
        }
    }

    /**
     * requireNonNull throws if no token was recorded for productId, so this needs a prior
     * handlePurchase that saw the product.
     */
    public void consume(final String productId){
        if(!isReady()){
            return;
        }
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(Objects.requireNonNull(purchaseTokens.get(productId)))
                .build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener()
        {
            @Override
            public void onConsumeResponse(@NonNull BillingResult result,
                                          @NonNull String purchaseToken)
            {
                Log.d(TAG, "consume result " + result.getResponseCode() + "," + purchaseToken);
                // Runs on any result code, so the id and token are cleared even when consumption
                // failed, and a later check can report the product again.
                purchasedIds.remove(productId);
                purchaseTokens.remove(productId);
            }
        });
    }

    private boolean verify() {
        return false;
    }
}
