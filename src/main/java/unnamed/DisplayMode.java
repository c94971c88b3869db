package unnamed;

public enum DisplayMode {
    @xz4("inline")
    INLINE("inline"),

    @xz4("profile")
    PROFILE("profile"),

    @xz4("group")
    GROUP("group"),

    @xz4("mini_app")
    MINI_APP("mini_app"),

    @xz4("custom")
    CUSTOM("custom");

    /**
     * Holds the same string as the xz4 annotation on each constant, so keep both in step.
     */
    private final String value;

    DisplayMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
