/*
 * Abstract pair of a count and its display text, both supplied by subclasses.
 */
package unnamed;

public abstract class LabeledCount {
    public abstract int getCount();

    public abstract CharSequence getText();
}
