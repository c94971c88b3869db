package unnamed;

/** Stand-in of the VK SDK's browser fallback for links, which the tree lacks: it hands the link to the host's link bridge. */
public final class BrowserLinkOpener {
    public static final BrowserLinkOpener INSTANCE = new BrowserLinkOpener();

    private BrowserLinkOpener() {
    }

    public boolean open(android.content.Context context, UriLauncher links, String url) {
        links.openUri(context, android.net.Uri.parse(url));
        return true;
    }
}
