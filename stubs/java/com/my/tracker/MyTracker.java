// Stand-in for the myTracker analytics SDK (com.my.tracker:mytracker-sdk, not served here). The tracking service is
// not rebuilt: it is started and told of purchases, and sends nothing.
package com.my.tracker;

import android.app.Application;

import java.util.List;

public final class MyTracker {
    private static volatile String trackerId;

    private MyTracker() {
    }

    public static void initTracker(String id, Application application) {
        trackerId = id;
    }

    public static void onPurchasesUpdated(int responseCode, List<?> purchases) {
    }
}
