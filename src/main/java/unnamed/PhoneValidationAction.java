package unnamed;

/**
 * Single constant whose alias is a fixed string identifier.
 */
public enum PhoneValidationAction {
    PHONE_VALIDATION;

    private final String alias = "phone_validation_required";

    public final String getAlias() {
        return this.alias;
    }
}
