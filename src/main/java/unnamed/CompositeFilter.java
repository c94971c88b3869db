/*
 * Combines several SelectionController instances into one, forwarding each call to the wrapped
 * array in order. It reports active if any member is active, selectable only if every member is,
 * and clears all members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeFilter implements SelectionController {
    /**
     * Stored as passed to the constructor; the order decides which member gets setSelected first.
     */
    private final SelectionController[] filters;

    @Override
    public boolean isActive() {
        SelectionController[] filters = this.filters;
        boolean active = false;

        // Stops at the first active member; an empty array yields false.
        for (SelectionController filter : filters) {
            if (filter.isActive()) {
                active = true;
                break;
            }
        }

        return active;
    }

    @Override
    public void clear() {
        SelectionController[] filters = this.filters;

        // Every member is cleared, with no early exit.
        for (SelectionController filter : filters) {
            filter.clear();
        }

    }

    @Override
    public boolean setSelected(Event2 event, boolean selected) {
        Intrinsics.checkNotNullParameter(event, "event");
        SelectionController[] filters = this.filters;
        boolean changed = false;

        // stops at the first filter that reports a change
        for (SelectionController filter : filters) {
            if (filter.setSelected(event, selected)) {
                changed = true;
                break;
            }
        }

        return changed;
    }

    @Override
    public boolean isSelectable() {
        SelectionController[] filters = this.filters;

        // All members must be selectable; with no members this returns true.
        for (SelectionController filter : filters) {
            if (!filter.isSelectable()) {
                return false;
            }
        }

        return true;
    }

    public CompositeFilter(SelectionController... filters) {
        super();
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.filters = filters;
    }
}
