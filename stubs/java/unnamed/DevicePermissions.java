package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's device permissions of a web app, which the tree lacks (written from
 * PermissionBridgeCommands and DevicePermissionsRequest): the keys of the permissions the user granted the app, and the
 * permissions the app has, read from the answer of apps.getDevicePermissions ({"permissions": [{"name": ..,
 * "granted": ..}], "title": .., "description": ..}).
 */
public final class DevicePermissions {
    public static final Parser parser = new Parser();

    private final List<String> permissions;
    private final List<PermissionItem> permissionItems;
    private final String title;
    private final String description;

    public DevicePermissions(List<String> permissions, List<PermissionItem> permissionItems, String title, String description) {
        this.permissions = permissions;
        this.permissionItems = permissionItems;
        this.title = title;
        this.description = description;
    }

    /** The keys of the granted permissions. */
    public List<String> getPermissions() {
        return permissions;
    }

    public List<PermissionItem> getPermissionItems() {
        return permissionItems;
    }

    public static final class Parser {
        public DevicePermissions parse(JSONObject json) throws JSONException {
            List<String> granted = new ArrayList<>();
            List<PermissionItem> items = new ArrayList<>();
            JSONArray array = json.optJSONArray("permissions");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                items.add(new PermissionItem(item.getString("name")));
                if (item.optBoolean("granted")) {
                    granted.add(item.getString("name"));
                }
            }
            return new DevicePermissions(granted, items, json.optString("title", null), json.optString("description", null));
        }
    }
}
