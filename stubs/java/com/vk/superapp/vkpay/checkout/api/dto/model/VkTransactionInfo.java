package com.vk.superapp.vkpay.checkout.api.dto.model;

/** Stand-in of the VK Pay checkout SDK's transaction, which the tree lacks: the amount, order and currency of a checkout. */
public final class VkTransactionInfo {
    private final int amount;
    private final String orderId;
    private final Currency currency;

    public VkTransactionInfo(int amount, String orderId, Currency currency) {
        this.amount = amount;
        this.orderId = orderId;
        this.currency = currency;
    }

    public enum Currency {
        RUB
    }
}
