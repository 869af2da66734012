/*
 * Stand-in for the store's in-app billing service, which is not rebuilt here. It owns nothing and
 * answers every purchase unpaid. Only a test's own call to answerForTest may make it answer paid.
 */
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public class StoreBilling {

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String productId, boolean purchased);
    }

    private static final Set<String> sOwned = new HashSet<String>();
    private static boolean sAnswerPaid = false;

    public static Set<String> getOwnedProducts() {
        return new HashSet<String>(sOwned);
    }

    public static void purchase(String productId, OnPurchaseFinishedListener listener) {
        if (sAnswerPaid) {
            sOwned.add(productId);
        }
        listener.onPurchaseFinished(productId, sAnswerPaid);
    }

    /**
     * For tests only: true answers every purchase from now on paid; false gives a new store that
     * owns nothing and answers unpaid.
     */
    public static void answerForTest(boolean paid) {
        sAnswerPaid = paid;
        if (!paid) {
            sOwned.clear();
        }
    }
}
