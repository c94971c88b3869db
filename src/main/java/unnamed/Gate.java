/*
 * Settings item that keeps its constructor integer as limit; subclasses decide isSatisfied.
 */
package unnamed;

public abstract class Gate extends SettingsItem {
    private final int limit;

    public Gate(int i) {
        super(i);
        this.limit = i;
    }

    public final int getLimit() {
        return this.limit;
    }

    public abstract boolean isSatisfied();
}
