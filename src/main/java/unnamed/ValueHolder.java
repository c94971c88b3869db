/*
 * Holds one Payload set at construction and returns it unchanged.
 */
package unnamed;

public class ValueHolder {
    final Payload value;

    public ValueHolder(Payload value) {
        this.value = value;
    }

    public Payload getValue() {
        return value;
    }
}
