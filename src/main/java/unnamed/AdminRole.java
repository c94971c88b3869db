package unnamed;

/**
 * Each constant's numeric value matches its EnumValue string.
 */
public enum AdminRole {
    @EnumValue("1")
    MODERATOR(1),
    @EnumValue("2")
    EDITOR(2),
    @EnumValue("3")
    ADMINISTRATOR(3);

    private final int value;

    AdminRole(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
