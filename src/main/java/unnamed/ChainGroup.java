/*
 * Groups the widgets of one chain along a direction and measures the group with a LinearSystem.
 * Widgets join through addItem, which skips duplicates. resolveLinks moves this group's items into
 * the group whose id matches linkedIndex and drops this group from the given list once it holds no
 * items. measure solves the parent together with the items, stores a Snapshot of each item's
 * rounded anchors, and returns the parent's width or height. Each instance takes its id from a
 * static counter that increments on construction.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChainGroup {

    static int nextId = 0;

    ArrayList<ItemRemovedEvent> items = new ArrayList<>();

    boolean changed = false;
    ArrayList<Snapshot> snapshots = null;
    /**
     * Id of the group set by applyLink; -1 means no link, so resolveLinks does nothing for this
     * group.
     */
    private int linkedIndex = -1;
    int id = nextId ++;
    /**
     * 0 horizontal, 1 vertical, 2 both, as directionName prints them; other values print as
     * Unknown.
     */
    int direction;

    /**
     * Returns the direction we are using to print the name
     */
    private String directionName() {
        if (direction == 0) {
            return "Horizontal";
        }
        if (direction == 1) {
            return "Vertical";
        }
        if (direction == 2) {
            return "Both";
        }
        return "Unknown";
    }

    public ChainGroup(int direction) {
        super();

        this.direction = direction;
    }

    /**
     * Apply the solver to the given list of childs and return the measured size
     * along the given orientation
     */
    private int measureChain(LinearSystem system, ArrayList<ItemRemovedEvent> listWidgets, int orientation) {
        // The first widget's parent stands as container for the whole list, so the list must be
        // non-empty; measure checks this before calling.
        ItemAddedEvent parent = (ItemAddedEvent) listWidgets.get(0).getParent();
        // Reset clears earlier variables so this solve covers only the parent and this list.
        system.reset();
        parent.addToSolver(system, false);
        for (int i = 0; i < listWidgets.size(); i++) {
            ItemRemovedEvent widget = listWidgets.get(i);
            widget.addToSolver(system, false);
        }
        // Chain constraints are added only when the parent reports chains in the measured
        // orientation.
        if (orientation == 0 && parent.horizontalChainCount > 0) {
            ChainResolver.applyChainConstraints(parent, system, listWidgets, 0);
        }
        if (orientation == 1 && parent.verticalChainCount > 0) {
            ChainResolver.applyChainConstraints(parent, system, listWidgets, 1);
        }
        // A solver failure is printed but not rethrown, so snapshots and the result are still read
        // from whatever values the system then holds.
        try {
            system.solve();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call replaces the previous snapshot list rather than appending to it.
        snapshots = new ArrayList<Snapshot>();
        for (int i = 0; i < listWidgets.size(); i++) {
            ItemRemovedEvent widget = listWidgets.get(i);
            Snapshot measure = new Snapshot(widget, system, orientation);
            snapshots.add(measure);
        }
        int w;
        // The result is the parent's extent: right minus left for orientation 0, otherwise bottom
        // minus top; left 10 and right 310 give 300.
        if (orientation == 0) {
            int left = system.getRoundedValue(parent.leftAnchor);
            int right = system.getRoundedValue(parent.rightAnchor);
            w = right - left;
        } else {
            int top = system.getRoundedValue(parent.topAnchor);
            int bottom = system.getRoundedValue(parent.bottomAnchor);
            w = bottom - top;
        }
        // Reset again after reading so the system is left empty for its next user.
        system.reset();
        return w;
    }

    /**
     * Returns the id of the chain group.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the orientation of the chain group
     */
    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Resolve what we're linked to
     *
     * @param chainGroups all the chain groups of the current layout
     */
    public void resolveLinks(ArrayList<ChainGroup> chainGroups) {
        int size = items.size();
        // A group with items and a recorded link searches the list and re-applies the link to the
        // group whose id equals linkedIndex.
        if (linkedIndex != -1 && size > 0) {
            for (int j = 0; j < chainGroups.size(); j++) {
                ChainGroup toLink = chainGroups.get(j);
                if (linkedIndex == toLink.id) {
                    applyLink(direction, toLink);
                }
            }
        }
        // An empty group removes itself from the caller's list, so a caller looping over that list
        // by index sees it shrink.
        if (size == 0) {
            chainGroups.remove(this);
        }
    }

    /**
     * Add item to our list of items
     *
     * @return true if added, false otherwise
     */
    public boolean addItem(ItemRemovedEvent widget) {
        if (items.contains(widget)) {
            return false;
        } else {
            items.add(widget);
            return true;
        }
    }

    /**
     * Output the group as a string
     */
    @Override
    public String toString() {
        String str = directionName() + " [" + id + "] <";
        for (ItemRemovedEvent item : items) {
            str += " " + item.getDebugName();
        }
        str += " >";
        return str;
    }

    /**
     * Link this group with the given group
     */
    public void applyLink(int direction, ChainGroup group) {
        // Each item joins the target (duplicates skipped by addItem) and gets its horizontal or
        // vertical group id from the direction argument, not this group's field; any nonzero value
        // counts as vertical.
        for (ItemRemovedEvent widget : items) {
            group.addItem(widget);
            int groupId = group.getId();
            if (direction == 0) {
                widget.horizontalGroup = groupId;
            } else {
                widget.verticalGroup = groupId;
            }
        }
        // Records the target so a later resolveLinks links to it again.
        linkedIndex = group.id;
    }

    /**
     * Measure the current group
     */
    public int measure(LinearSystem system, int orientation) {
        if (items.size() == 0) {
            return 0;
        } else {
            return measureChain(system, items, orientation);
        }
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Represent a snapshot of the widget geometry (position and size)
     */
    class Snapshot {
        /**
         * Held weakly, so a snapshot does not keep its widget reachable.
         */
        WeakReference<ItemRemovedEvent> itemRef;
        int left;
        int top;
        int right;
        int bottom;
        int baseline;
        int orientation;

        public Snapshot(ItemRemovedEvent widget, LinearSystem system, int orientation) {
            itemRef = new WeakReference<>(widget);
            // All five anchors are read whatever the orientation.
            left = system.getRoundedValue(widget.leftAnchor);
            top = system.getRoundedValue(widget.topAnchor);
            right = system.getRoundedValue(widget.rightAnchor);
            bottom = system.getRoundedValue(widget.bottomAnchor);
            baseline = system.getRoundedValue(widget.baselineAnchor);
            this.orientation = orientation;
        }
    }
}
