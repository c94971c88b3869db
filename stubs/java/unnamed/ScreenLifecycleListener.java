package unnamed;

/** Stand-in of the VK SDK's sheet lifecycle callbacks, which the tree lacks: the sheet calls them as it shows and closes. */
public interface ScreenLifecycleListener {
    void onStart();

    void onStop();
}
