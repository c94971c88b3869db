/*
 * Two lifecycle events, each carrying a fixed lowercase string key returned by getKey.
 */
package unnamed;

public enum LifecycleEvent {

    ON_START("on_start"),
    ON_CLOSE("on_close");

    private final String key;

    LifecycleEvent(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
