package unnamed;

/**
 * Delegates toString() to the described value.
 */
public abstract class DescribedValue {
    protected DescribedValue() {
    }

    protected abstract Object describe();

    @Override
    public String toString() {
        // A null from describe() makes this throw NullPointerException.
        return describe().toString();
    }
}
