package com.vk.auth.oauth.vk;

import android.content.Context;
import android.net.Uri;

/** Stand-in of the VK SDK's sign-in through another VK app (an outside sign-in service, not rebuilt): it opens nothing and signs no one in. */
public final class VkExternalOauthManager {
    private VkExternalOauthManager() {
    }

    public static String getVkExternalRedirectUrl(Context context) {
        return "vk" + context.getPackageName() + "://auth";
    }

    public static void startAuth(Context context, Uri authUri, boolean byPackage, String nonce) {
    }
}
