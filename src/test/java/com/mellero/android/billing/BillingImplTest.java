/*
 * Tests BillingImpl against the billing store that TestStore fills. The listener records every
 * callback as a string in calls, so the tests can check both the order and the text of callbacks.
 * Because the store's owned purchases are static, setUp clears them before each test. init runs in
 * setUp without idling, so each test decides when the connection completes, and calls.get(0) is
 * always "ready" once it has idled.
 */
package com.mellero.android.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestStore;
import com.mellero.apps.papotownschool.AIRAppEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingImplTest {
    private final List<String> calls = new ArrayList<>();
    private final BillingImpl billing = new BillingImpl();

    @Before
    public void setUp() {
        // The owned purchases are static, so they would otherwise carry over from the previous
        // test.
        TestStore.clear();
        billing.init(Robolectric.buildActivity(AIRAppEntry.class).setup().get(), new BillingListener() {
            @Override
            public void onReady() {
                calls.add("ready");
            }

            @Override
            public void onProductsListed(String products) {
                calls.add("products " + products);
            }

            @Override
            public void onInventoryLoaded(String purchasedIds) {
                calls.add("inventory " + purchasedIds);
            }
        });
    }

    /**
     * Runs everything posted to the main looper, where both the connection and query results
     * arrive.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsAndDoesNothingBeforeReady() {
        // Both calls come before the first idle, while the connection is not yet ready; the
        // assertion shows they are dropped rather than queued.
        billing.query(Collections.singletonList("full_version"));
        billing.check();
        idle();
        assertEquals(Collections.singletonList("ready"), calls);
    }

    @Test
    public void queryListsCatalogueProductsWithPrices() {
        idle();
        billing.query(Arrays.asList("full_version", "unknown_item", "charge_coins_100"));
        idle();
        // unknown_item is absent from the list, and each price comes from the store's catalogue;
        // index 1 is used because index 0 is "ready".
        assertEquals("products [{\"itemId\":\"full_version\",\"price\":\"$4.99\"},"
                + "{\"itemId\":\"charge_coins_100\",\"price\":\"$0.99\"}]", calls.get(1));
    }

    @Test
    public void purchaseComesBackUnpaid() {
        idle();
        billing.query(Collections.singletonList("full_version"));
        idle();
        billing.purchase("full_version");
        idle();
        billing.check();
        idle();
        // Two calls means "ready" and the product list; no inventory is reported because nothing
        // was bought in the store.
        assertEquals(2, calls.size());
        assertTrue(ShadowLog.getLogsForTag("BillingImpl").stream().anyMatch(log -> log.msg.equals("use canceled")));
    }

    @Test
    public void checkReportsOwnedOnceAndAcknowledgesAllButCharges() {
        // Owning the purchases before the first idle means they already exist when check runs.
        Purchase full = TestStore.own("full_version");
        Purchase coins = TestStore.own("charge_coins_100");
        idle();
        billing.check();
        idle();
        assertEquals("inventory [\"full_version\",\"charge_coins_100\"]", calls.get(1));
        assertTrue(full.isAcknowledged());
        // The charge product is left unacknowledged, whereas the full version is acknowledged by
        // check.
        assertFalse(coins.isAcknowledged());

        billing.check();
        idle();
        // The second check reports nothing new, so each owned product is reported only once.
        assertEquals(2, calls.size());
    }

    @Test
    public void consumeForgetsThePurchase() {
        TestStore.own("charge_coins_100");
        idle();
        billing.check();
        idle();
        // Consuming removes the purchase from the store, as the next assertion checks.
        billing.consume("charge_coins_100");
        idle();
        assertFalse(TestStore.owns("charge_coins_100"));

        TestStore.own("charge_coins_100");
        billing.check();
        idle();
        // The same product is reported again after it is consumed and re-owned, so consuming also
        // resets the "reported once" record.
        assertEquals(Arrays.asList("ready", "inventory [\"charge_coins_100\"]", "inventory [\"charge_coins_100\"]"), calls);
    }

    @Test
    public void paidPurchaseReachesInventoryThroughUpdates() {
        Purchase full = TestStore.own("full_version");
        idle();
        // Calls the purchases-updated callback directly with an OK result, as the store would
        // after a paid purchase.
        billing.onPurchasesUpdated(TestStore.ok(), Collections.singletonList(full));
        idle();
        assertEquals("inventory [\"full_version\"]", calls.get(1));
        assertTrue(full.isAcknowledged());
    }
}
