package unnamed;

/**
 * For every constant the annotation string equals its numeric value; keep both in step when adding
 * constants.
 */
public enum RelationshipStatus {
    @xz4("0")
    NOT_SPECIFIED(0),
    @xz4("1")
    NOT_MARRIED(1),
    @xz4("2")
    RELATIONSHIP(2),
    @xz4("3")
    ENGAGED(3),
    @xz4("4")
    MARRIED(4),
    @xz4("5")
    COMPLICATED(5),
    @xz4("6")
    ACTIVELY_SEARCHING(6),
    @xz4("7")
    IN_LOVE(7);

    private final int value;

    private RelationshipStatus(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
