/*
 * Extends ChildGroup with padding, origin, measured size and a dirty flag for a layout container.
 * Adding an item flags each present child for layout, and containsAnyWidget tests the children
 * against a set.
 */
package unnamed;

import java.util.HashSet;

public class WidgetContainer extends ChildGroup {

    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    private int originX = 0;
    private int originY = 0;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private boolean dirty = false;
    private int lastWidth = 0;
    private int lastHeight = 0;
    protected Measuring.Measurer measurer = new Measuring.Measurer();
    Measuring.Listener listener = null;

    public int getPaddingTop() {
        return this.paddingTop;
    }

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    @Override
    public void onItemAdded(ItemAddedEvent event) {
        this.markChildrenDirty();
    }

    public  void markChildrenDirty() {
        // Only the first childCount slots count, and null slots are skipped.
        for (int i1 = 0; i1 < this.childCount; ++i1) {
            ItemRemovedEvent child = this.children[i1];
            if (child != null) {
                child.setNeedsLayout(true);
            }
        }
    }

    public boolean containsAnyWidget(HashSet<ItemRemovedEvent> set) {
        for (int i1 = 0; i1 < this.childCount; ++i1) {
            // Matching uses the set's hashing and equals. An empty set gives false, and a null
            // slot matches only if the set holds null.
            if (set.contains(this.children[i1])) {
                return true;
            }
        }

        return false;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * Protected, so only subclasses and code in the same package can set the flag.
     */
    protected  void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
