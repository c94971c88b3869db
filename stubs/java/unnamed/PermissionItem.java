package unnamed;

/** Stand-in of the VK SDK's one device permission of a web app, which the tree lacks (written from PermissionBridgeCommands): its name. */
public final class PermissionItem {
    private final String name;

    public PermissionItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
