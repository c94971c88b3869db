package com.vk.oauth.ok;

import android.app.Activity;

/** Stand-in of the VK SDK's OK sign-in screen (an outside sign-in service, not rebuilt): it opens nothing and signs no one in. */
public final class VkOkAuthActivity {
    private VkOkAuthActivity() {
    }

    public static void start(Activity activity, String appId, String appKey, String redirectUrl) {
    }
}
