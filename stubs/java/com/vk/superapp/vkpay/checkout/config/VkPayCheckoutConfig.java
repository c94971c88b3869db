package com.vk.superapp.vkpay.checkout.config;

/** Stand-in of the VK Pay checkout SDK's configuration, which the tree lacks: only its environment type is named. */
public final class VkPayCheckoutConfig {
    private VkPayCheckoutConfig() {
    }

    public enum Environment {
        PRODUCTION, SANDBOX
    }
}
