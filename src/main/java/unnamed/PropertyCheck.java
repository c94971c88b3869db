package unnamed;

public enum PropertyCheck {
    @SerializedValue("1")
    PROPERTY_EXISTS(1);

    private final int value;

    PropertyCheck(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
