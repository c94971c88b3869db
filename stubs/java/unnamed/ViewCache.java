package unnamed;

/**
 * Stand-in for the VK SDK's web-app view cache contract, which the tree lacks (MusicAppConfig's statistics tracker,
 * WebViewCache implements it): web-app states by id, with reference counts.
 */
public interface ViewCache {
    WebViewState putEntry(long id, WebViewState entry);

    WebViewState getEntry(long id);

    WebViewState removeEntry(long id);

    void acquire(long id);

    void release(long id);
}
