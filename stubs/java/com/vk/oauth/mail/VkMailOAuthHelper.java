package com.vk.oauth.mail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in of the VK SDK's Mail.ru sign-in module (an outside sign-in service, not rebuilt): a silent login is refused. */
public final class VkMailOAuthHelper {
    private VkMailOAuthHelper() {
    }

    public static void startSilentLogin(String uid, Function2<? super String, ? super String, Unit> onSuccess, Function1<? super String, Unit> onError) {
        onError.invoke("The Mail.ru sign-in is not available");
    }
}
