/*
 * Fixed table of access levels for bridge methods, built once in the static initializer and read
 * through the shared instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EventPermissionMap {
    private static final HashMap<BridgeMethod, AccessLevel> permissionsByEvent;

    public static final EventPermissionMap instance;

    private EventPermissionMap() {}

    public final AccessLevel getPermission(BridgeMethod event) {
        Intrinsics.checkNotNullParameter(event, "event");
        AccessLevel level = EventPermissionMap.permissionsByEvent.get(event);
        // Any event outside the four entries put below gets ALLOWED, so the explicit
        // AddToHomeScreen entry gives the same result as having no entry.
        return level == null ? AccessLevel.ALLOWED : level;
    }

    static {
        EventPermissionMap permissionMap = new EventPermissionMap();
        instance = permissionMap;

        HashMap<BridgeMethod, AccessLevel> permissionsMap = new HashMap<BridgeMethod, AccessLevel>();
        permissionsMap.put(BridgeMethod.AddToCommunity, AccessLevel.FORBIDDEN);
        permissionsMap.put(BridgeMethod.AddToFavorites, AccessLevel.PARTIALLY_ALLOWED);
        permissionsMap.put(BridgeMethod.AddToHomeScreen, AccessLevel.ALLOWED);
        permissionsMap.put(BridgeMethod.AllowMessagesFromGroup, AccessLevel.PARTIALLY_ALLOWED);
        permissionsByEvent = permissionsMap;
    }
}
