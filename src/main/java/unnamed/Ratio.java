package unnamed;

public enum Ratio {
    @JsonKey("1")
    ONE_(1),
    @JsonKey("3")
    THREE_(3);
    
    private final int value;

    private Ratio(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
