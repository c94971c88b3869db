package com.huawei.hms.ads.identifier;

import android.content.Context;

/**
 * Plain stand-in for Huawei Mobile Services' advertising-id (OAID) client (an ad service, not rebuilt; no registry
 * here serves it): the service is never available, and a lookup fails. Only what HuaweiIdProvider calls is here.
 */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        throw new IllegalStateException("no advertising-id service");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
