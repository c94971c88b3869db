/*
 * Builds the fallback NetworkState with an empty id, the default transports, subtype -1,
 * hasNetwork false and the shared unknown Meta; NetworkState's defaultLazy uses its single
 * INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.vk.core.utils.newtork.NetworkType;

final class DefaultNetworkStateFactory extends Lambda implements Function0 {

    public static final DefaultNetworkStateFactory INSTANCE = new DefaultNetworkStateFactory();

    DefaultNetworkStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NetworkState("", NetworkType.Companion.defaultTransports(), -1, false, NetworkState.Meta.Companion.getUnknown());
    }
}
