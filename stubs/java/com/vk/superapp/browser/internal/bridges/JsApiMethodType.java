package com.vk.superapp.browser.internal.bridges;

import java.util.Locale;

/**
 * Stand-in of the VK SDK's web-app method enum, which the tree lacks (its callers name it JsApiMethodType,
 * BridgeMessenger and bridges.s): the methods that the built bridge handlers answer. A method's full name is
 * the one the web page calls, "VKWebApp" and the constant in camel case (KEEP_SCREEN_ON: VKWebAppKeepScreenOn).
 */
public enum JsApiMethodType {
    COPY_TEXT, CUSTOM_MESSAGE, DOWNLOAD_FILE, KEEP_SCREEN_ON, SHOW_ACTION_MENU, TAPTIC_IMPACT_OCCURRED, TAPTIC_NOTIFICATION_OCCURRED,
    TAPTIC_SELECTION_CHANGED, IS_NATIVE_PAYMENT_ENABLED, OPEN_PAY_FORM, VKPAY_CHECKOUT, STORAGE_GET, STORAGE_GET_KEYS, JOIN_GROUP, ALLOW_MESSAGES_FROM_GROUP,
    LEAVE_GROUP, GET_PHONE_NUMBER, GET_EMAIL, SHOW_COMMUNITY_WIDGET_PREVIEW_BOX, VOICE_ASSISTANT_PERFORM_EVENT, SHOW_STORY_BOX,
    CHECK_SURVEY, SHOW_SURVEY, SURVEY_DECLINE, GET_GEODATA, OPEN_QR, OPEN_CODE_READER, OPEN_CONTACTS, STORAGE_SET, FLASH_GET_INFO,
    FLASH_SET_LEVEL, DENY_NOTIFICATIONS, ALLOW_NOTIFICATIONS, SET_LOCATION, SHOW_CLIP_BOX;

    public final String getFullName() {
        StringBuilder name = new StringBuilder("VKWebApp");
        for (String word : name().split("_")) {
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return name.toString();
    }
}
