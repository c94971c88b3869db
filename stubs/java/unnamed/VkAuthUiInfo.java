package unnamed;

/** Stand-in of the VK SDK's client UI settings, which the tree lacks: the host app's name that sign-in screens show. */
public final class VkAuthUiInfo {
    private final String appName;

    public VkAuthUiInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
