package unnamed;

public enum LaunchMode {
    /**
     * Serialized name; getValue returns the same fixed string.
     */
    @JsonFieldName("single_app")
    SINGLE_APP;

    private final String value;

    LaunchMode() {
        this.value = "single_app";
    }

    public final String getValue() {
        return this.value;
    }
}
