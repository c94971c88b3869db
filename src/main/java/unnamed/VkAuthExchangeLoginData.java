/*
 * An immutable holder for a name, an optional avatar and an exchange token, with a shared empty
 * instance. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VkAuthExchangeLoginData {
    /**
     * Shared value with an empty name and token and a null avatar; both getEmpty methods return
     * this same instance.
     */
    private static final VkAuthExchangeLoginData EMPTY = new VkAuthExchangeLoginData("", (String) null, "");
    public static final Companion Companion = new Companion(null);
    private final String avatar;
    private final String exchangeToken;
    private final String name;

    public static final class Companion {
        private Companion() {
        }

        public final VkAuthExchangeLoginData getEmpty() {
            return VkAuthExchangeLoginData.getEmpty();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * name and exchangeToken must not be null; avatar may be null.
     */
    public VkAuthExchangeLoginData(String name, String avatar, String exchangeToken) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(exchangeToken, "exchangeToken");
        this.name = name;
        this.avatar = avatar;
        this.exchangeToken = exchangeToken;
    }

    public static final VkAuthExchangeLoginData getEmpty() {
        return EMPTY;
    }

    public final String getExchangeToken() {
        return this.exchangeToken;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkAuthExchangeLoginData)) {
            return false;
        }
        VkAuthExchangeLoginData other = (VkAuthExchangeLoginData) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exchangeToken, other.exchangeToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (31·h(name) + h(avatar)) · 31 + h(exchangeToken), where a null avatar counts as
        // 0 and so gives (31·h(name))·31 + h(exchangeToken).
        int hashCode = this.name.hashCode() * 31;
        String avatar = this.avatar;
        return this.exchangeToken.hashCode() + ((hashCode + (avatar == null ? 0 : avatar.hashCode())) * 31);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    @Override
    public String toString() {
        return "VkAuthExchangeLoginData(name=" + this.name + ", avatar=" + this.avatar + ", exchangeToken=" + this.exchangeToken + ")";
    }
}
