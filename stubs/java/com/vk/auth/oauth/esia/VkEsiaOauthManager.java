package com.vk.auth.oauth.esia;

import android.app.Activity;
import android.net.Uri;

/** Stand-in of the VK SDK's ESIA sign-in module (an outside sign-in service, not rebuilt): it opens nothing and signs no one in. */
public final class VkEsiaOauthManager {
    private VkEsiaOauthManager() {
    }

    public static void startAuth(Activity activity, Uri authUri) {
    }
}
