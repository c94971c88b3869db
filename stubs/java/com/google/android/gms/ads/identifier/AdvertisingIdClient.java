package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/**
 * Plain stand-in for Play services' advertising-id client (an ad service, not rebuilt; the build has no
 * play-services-ads-identifier): there is no advertising-id service here, so the lookup fails as it does on a device
 * without one. Only what GoogleAdvertisingIdProvider calls is here.
 */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("no advertising-id service");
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
