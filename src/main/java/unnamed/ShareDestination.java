/*
 * Lists where something can be shared, each constant paired with the lowercase string getValue
 * returns.
 */
package unnamed;

public enum ShareDestination {
    POST("post"),
    STORY("story"),
    MESSAGE("message"),
    QR("qr"),
    COPY_LINK("copy_link"),
    OTHER("other"),
    CREATE_CHAT("create_chat"),
    WALL("wall");

    private final String value;

    ShareDestination(String str) {
        value = str;
    }

    public final String getValue() {
        return value;
    }
}
