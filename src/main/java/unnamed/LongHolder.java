/*
 * A mutable long value carried by an AbstractEvent subclass.
 */
package unnamed;

public final class LongHolder extends AbstractEvent {
    public long value;

    public LongHolder() {
        super(1);
    }
}
