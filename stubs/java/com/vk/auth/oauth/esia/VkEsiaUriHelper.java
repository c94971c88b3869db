package com.vk.auth.oauth.esia;

import android.content.Context;
import android.net.Uri;

/** Stand-in of the VK SDK's ESIA sign-in address builder (an outside sign-in service, not rebuilt): the signed values as query parameters. */
public final class VkEsiaUriHelper {
    private VkEsiaUriHelper() {
    }

    public static Uri buildUri(Context context, String secret, String scope, String state, String timestamp, String esiaConfig) {
        return Uri.parse(esiaConfig).buildUpon()
                .appendQueryParameter("client_secret", secret)
                .appendQueryParameter("scope", scope)
                .appendQueryParameter("state", state)
                .appendQueryParameter("timestamp", timestamp)
                .build();
    }
}
