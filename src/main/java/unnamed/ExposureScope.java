package unnamed;

public enum ExposureScope {
    @xz4("internal") INTERNAL("internal"),
    @xz4("internal_hidden") INTERNAL_HIDDEN("internal_hidden"),
    @xz4("external") EXTERNAL("external"),
    @xz4("authorize") AUTHORIZE("authorize");

    /**
     * Each value matches its annotation name; keep both equal when adding constants.
     */
    private final String value;

    private ExposureScope(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
