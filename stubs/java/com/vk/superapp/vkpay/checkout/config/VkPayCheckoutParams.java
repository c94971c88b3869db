package com.vk.superapp.vkpay.checkout.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in of the VK Pay checkout SDK's checkout parameters, which the tree lacks (the checkout is a payment service
 * and is not rebuilt): what a web app's VKWebAppVkPayCheckout request asks for, read from its JSON.
 */
public final class VkPayCheckoutParams {
    private final int amount;
    private final String orderId;
    private final String currency;
    private final int merchantId;
    private final String merchantSignature;
    private final String merchantUserId;
    private final String environmentName;

    public VkPayCheckoutParams(JSONObject json) throws JSONException {
        amount = json.getInt("amount");
        orderId = json.getString("order_id");
        currency = json.getString("currency");
        merchantId = json.getInt("merchant_id");
        merchantSignature = json.getString("merchant_signature");
        merchantUserId = json.optString("merchant_user_id");
        environmentName = json.optString("environment");
    }

    public int getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCurrency() {
        return currency;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantSignature() {
        return merchantSignature;
    }

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public String getEnvironmentName() {
        return environmentName;
    }
}
