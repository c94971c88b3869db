/*
 * Base for actions that carry a fixed level and count, and apply themselves to an Event.
 */
package unnamed;

public abstract class BaseAction {
    public final int level;
    public final int count;
    public abstract void apply(Event event);
    public BaseAction(int i, int i2) {
        this.level = i;
        this.count = i2;
    }
}
