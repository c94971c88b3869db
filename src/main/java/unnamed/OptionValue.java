package unnamed;

/**
 * Each constant carries the same number as its label.
 */
public enum OptionValue {
    @Label("1")
    ONE_(1),
    @Label("2")
    TWO_(2);

    private final int value;

    private OptionValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
