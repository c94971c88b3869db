package unnamed;

/** Stand-in of the VK SDK's superapp link check, which the tree lacks: a link to vk.com or one of its subdomains is the superapp's. */
public final class SuperappUrls {
    public static final SuperappUrls INSTANCE = new SuperappUrls();

    private SuperappUrls() {
    }

    public boolean isSuperappUrl(String url) {
        String host = android.net.Uri.parse(url).getHost();
        return host != null && (host.equals("vk.com") || host.endsWith(".vk.com"));
    }
}
