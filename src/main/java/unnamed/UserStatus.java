package unnamed;

public enum UserStatus {
    /**
     * Each annotation string matches the constant's numeric value.
     */
    @xz4("0")
    NOTHING_TO_SAY(0),
    @xz4("1")
    NO_CONFIRMED_PHONE(1),
    @xz4("10")
    HAVE_RECOMMENDATIONS(10),
    @xz4("20")
    GOOD(20);

    private final int value;

    UserStatus(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
