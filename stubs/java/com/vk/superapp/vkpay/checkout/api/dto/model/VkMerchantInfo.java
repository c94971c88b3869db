package com.vk.superapp.vkpay.checkout.api.dto.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Stand-in of the VK Pay checkout SDK's merchant, which the tree lacks: the merchant of a checkout and its signature. */
public final class VkMerchantInfo {
    private final int merchantId;
    private final String signature;
    private final String userId;
    private final String name;

    public VkMerchantInfo(int merchantId, String signature, String userId, String name) {
        this.merchantId = merchantId;
        this.signature = signature;
        this.userId = userId;
        this.name = name;
    }

    /** The Kotlin default-argument form: mask bit 8 leaves the name out. */
    public VkMerchantInfo(int merchantId, String signature, String userId, String name, int mask, DefaultConstructorMarker marker) {
        this(merchantId, signature, userId, (mask & 8) != 0 ? null : name);
    }
}
