/*
 * Carries four navigation-info blocks, which Gson fills from the snake_case keys in each
 * @SerializedName: account, payments, combo subscriptions and security. No constructor or setters
 * appear, so values arrive only through deserialization and are read back through the getters.
 * equals, hashCode and toString give it value semantics over all four fields, always taken in
 * declaration order.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccountProfileNavigationResponse {

    /**
     * Информация для перехода в личный кабинет
     */
    @SerializedName("account_navigation_info")
    private AccountNavigationInfo accountNavigationInfo;

    /**
     * Информация для перехода в платежи
     */
    @SerializedName("vkpay_payments_navigation_info")
    private PaymentsNavigationInfo paymentsNavigationInfo;

    /**
     * Информация для перехода в combo подписки
     */
    @SerializedName("combo_subscriptions_navigation_info")
    private ComboSubscriptionsNavigationInfo comboSubscriptionsNavigationInfo;

    /**
     * Информация для перехода в Безопасность
     */
    @SerializedName("security_navigation_info")
    private AccountSecurityNavigationInfo securityNavigationInfo;

    public final AccountSecurityNavigationInfo getSecurityNavigationInfo() {
        return securityNavigationInfo;
    }

    public final PaymentsNavigationInfo getPaymentsNavigationInfo() {
        return paymentsNavigationInfo;
    }

    /**
     * Two responses are equal only when all four blocks match under Intrinsics.areEqual, where two
     * nulls count as equal. The fields are checked in declaration order, and the first mismatch
     * returns false without looking at the rest.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountProfileNavigationResponse)) {
            return false;
        }
        AccountProfileNavigationResponse other = (AccountProfileNavigationResponse)o;
        if (!Intrinsics.areEqual(this.accountNavigationInfo, other.accountNavigationInfo)) {
            return false;
        } else if (!Intrinsics.areEqual(this.paymentsNavigationInfo, other.paymentsNavigationInfo)) {
            return false;
        } else if (!Intrinsics.areEqual(this.comboSubscriptionsNavigationInfo, other.comboSubscriptionsNavigationInfo)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.securityNavigationInfo, other.securityNavigationInfo);
        }
    }

    public int hashCode() {
        // Folds the four field hashes in the same order that equals uses, with multiplier 31. For
        // example, field hashes a, b, c and d give ((a*31 + b)*31 + c)*31 + d, so objects that are
        // equal under equals also hash alike.
        return ((((this.accountNavigationInfo.hashCode() * 31) + this.paymentsNavigationInfo.hashCode()) * 31) + this.comboSubscriptionsNavigationInfo.hashCode()) * 31 + this.securityNavigationInfo.hashCode();
    }

    public final ComboSubscriptionsNavigationInfo getComboSubscriptionsNavigationInfo() {
        return this.comboSubscriptionsNavigationInfo;
    }

    public final AccountNavigationInfo getAccountNavigationInfo() {
        return this.accountNavigationInfo;
    }

    public String toString() {
        return "AccountGetProfileNavigationInfoResponse(accountNavigationInfo=" + this.accountNavigationInfo + ", walletPaymentsNavigationInfo=" + this.paymentsNavigationInfo + ", comboSubscriptionsNavigationInfo=" + this.comboSubscriptionsNavigationInfo + ", securityNavigationInfo=" + this.securityNavigationInfo + ")";
    }

}
