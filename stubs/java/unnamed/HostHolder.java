package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the VK SDK's holder of the VK API host, which the tree lacks: SuperappKit binds it to the host saved in
 * AppConfigManager, with the setter that would save a new one (nothing built changes the host), and has
 * AppConfigManager's host changes set it.
 */
public final class HostHolder {
    private static volatile String host;

    private HostHolder() {
    }

    public static void bind(String savedHost, Function1<? super String, Unit> hostSaver) {
        host = savedHost;
    }

    public static void setHost(String newHost) {
        host = newHost;
    }

    public static String getHost() {
        return host;
    }
}
