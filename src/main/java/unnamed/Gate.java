package unnamed;

/**
 * The limit is fixed at construction; subclasses define isSatisfied.
 */
public abstract class Gate {
    private final int limit;

    public Gate(int i) {
        this.limit = i;
    }

    public final int getLimit() {
        return this.limit;
    }

    public abstract boolean isSatisfied();
}
