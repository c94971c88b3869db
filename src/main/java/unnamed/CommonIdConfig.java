package unnamed;

/** Switch of the common-id host: while disabled, CommonIdBinder hands out the "none" id. */
public final class CommonIdConfig {
    public static final CommonIdConfig INSTANCE = new CommonIdConfig();
    private volatile boolean disabled;

    private CommonIdConfig() {
    }

    public boolean isDisabled() {
        return disabled;
    }
}
