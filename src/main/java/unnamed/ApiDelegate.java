/*
 * Forwards authorization settings from this provider to a second AuthInfoProvider returned by
 * getDelegate(). The nested Delegates class holds static helpers that take the implementing
 * instance as $this. Most of them pass their argument to the delegate. Helpers taking a string,
 * list or value reject null through Intrinsics and throw before reaching the delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface ApiDelegate extends AuthInfoProvider {

    @Override
    void setApiVersion(String str);

    @Override
    void setExtendAccessTokenData(List<VkExtendAccessTokenData> list);

    @Override
    void setTimeout(int i);

    @Override
    SilentAuthProviders getConfig();

    AuthInfoProvider getDelegate();

    List<Item> getItems();

    void reset();

    final class Delegates {
        /**
         * getDelegate() is called on every use rather than cached, so a changed delegate takes
         * effect at once.
         */
        public static void setExtendAccessTokenData(ApiDelegate $this, List<VkExtendAccessTokenData> extendAccessTokenDataItems) {
            Intrinsics.checkNotNullParameter(extendAccessTokenDataItems, "extendAccessTokenDataItems");
            $this.getDelegate().setExtendAccessTokenData(extendAccessTokenDataItems);
        }

        public static void setApiVersion(ApiDelegate $this, String apiVersion) {
            Intrinsics.checkNotNullParameter(apiVersion, "apiVersion");
            $this.getDelegate().setApiVersion(apiVersion);
        }

        /**
         * count goes unchanged to the delegate's setTimeout.
         */
        public static void setCount(ApiDelegate $this, int count) {
            $this.getDelegate().setTimeout(count);
        }

        public static SilentAuthProviders getValue(ApiDelegate $this) {
            return $this.getDelegate().getConfig();
        }

        /**
         * Does not consult the delegate; asks AuthInfoProvider.Defaults about this instance
         * itself.
         */
        public static boolean isDefault(ApiDelegate $this) {
            return AuthInfoProvider.Defaults.isAllowedDefault($this);
        }

        /**
         * value is handed to the delegate's setListener.
         */
        public static void setValue(ApiDelegate $this, SilentAuthProviders value) {
            Intrinsics.checkNotNullParameter(value, "value");
            $this.getDelegate().setListener(value);
        }
    }
}
