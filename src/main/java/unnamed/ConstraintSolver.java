/*
 * Groups a layout's items into ChainGroup sets, one pass per axis, and uses those groups to turn a
 * wrap-content container size into a fixed one. solveWidgets first gives up if any item fails
 * isFlexible or is a Barrier. It then sorts guidelines, chain groups and unconstrained items into
 * per-axis lists. It seeds groups from those lists and from the dependents of the container's
 * anchors through assignGroup, which writes each group id back into the item's horizontalGroup or
 * verticalGroup. Items that ask for it have their two groups merged, and each wrap-content axis
 * then takes the size of its largest measured group.
 */
package unnamed;

import java.util.ArrayList;

import unnamed.ItemRemovedEvent.DimensionBehavior;

public class ConstraintSolver {

    /**
     * Returns true only when at least one wrap-content axis of the container was fixed from a
     * group measurement. Every earlier exit returns false and leaves the container's sizes
     * unchanged.
     */
    public static boolean solveWidgets(ItemAddedEvent event, Constraints.Strategy strategy) {
        ArrayList<ItemRemovedEvent> items = event.getItems();
        int n = items.size();
        int i;
        // Any item that fails isFlexible, and any Barrier, ends the solve at once, before any list
        // or group is built.
        for (i =0; i < n; i++) {
            ItemRemovedEvent item = items.get(i);
            if (!isFlexible(event.getHorizontalBehavior(), event.getVerticalBehavior(),
                    item.getHorizontalBehavior(), item.getVerticalBehavior())) {
                return false;
            }
            if (item instanceof Barrier) {
                return false;
            }
        }
        ArrayList<Guideline> horizontalGuidelines = null;
        ArrayList<ChildGroup> horizontalChainElements = null;
        ArrayList<Guideline> verticalGuidelines = null;
        ArrayList<ChildGroup> verticalChainElements = null;
        ArrayList<ItemRemovedEvent> unconstrainedHLayoutItems = null;
        ArrayList<ItemRemovedEvent> unconstrainedVLayoutItems = null;
        for (i =0; i < n; i++) {
            ItemRemovedEvent item = items.get(i);

            if (!isFlexible(event.getHorizontalBehavior(), event.getVerticalBehavior(),
                    item.getHorizontalBehavior(), item.getVerticalBehavior())) {
                ItemAddedEvent.resolveDimension(0, item, strategy, event.layoutFlags, Constraints.Mode.MEASURE);
            }

            // Guidelines are sorted by orientation: 0 goes to horizontalGuidelines and 1 to
            // verticalGuidelines. All lists here are created lazily, so null means the category is
            // empty.
            boolean isGuideline = item instanceof Guideline;
            if (isGuideline) {
                Guideline guideline = (Guideline) item;
                if (guideline.getOrientation() == 0) {
                    if (horizontalGuidelines == null) {
                        horizontalGuidelines = new ArrayList<>();
                    }
                    horizontalGuidelines.add((Guideline) item);
                }
                if (guideline.getOrientation() == 1) {
                    if (verticalGuidelines == null) {
                        verticalGuidelines = new ArrayList<>();
                    }
                    verticalGuidelines.add((Guideline) item);
                }
            }

            // A ChainChildGroup joins one axis list by chain style, 0 horizontal and 1 vertical.
            // Any other ChildGroup is added to both.
            if (item instanceof ChildGroup) {
                ChildGroup group;
                if (item instanceof ChainChildGroup) {
                    group = (ChainChildGroup) item;
                    if (((ChainChildGroup) group).getChainStyle() == 0) {
                        if (horizontalChainElements == null) {
                            horizontalChainElements = new ArrayList<>();
                        }
                        horizontalChainElements.add(group);
                    }

                    if (((ChainChildGroup) group).getChainStyle() == 1) {
                        if (verticalChainElements == null) {
                            verticalChainElements = new ArrayList<>();
                        }
                        verticalChainElements.add(group);
                    }
                } else {
                    group = (ChildGroup) item;
                    if (horizontalChainElements == null) {
                        horizontalChainElements = new ArrayList<>();
                    }
                    horizontalChainElements.add(group);
                    if (verticalChainElements == null) {
                        verticalChainElements = new ArrayList<>();
                    }
                    verticalChainElements.add(group);
                }
            }

            // An item with neither a left nor a right target counts as horizontally unconstrained
            // unless it is a guideline or a ChainChildGroup. The vertical test below also requires
            // no baseline target.
            if (item.left.target == null && item.right.target == null && !isGuideline && !(item instanceof ChainChildGroup)) {
                if (unconstrainedHLayoutItems == null) {
                    unconstrainedHLayoutItems = new ArrayList<>();
                }
                unconstrainedHLayoutItems.add(item);
            }

            if (item.top.target == null && item.bottom.target == null && item.baseline.target == null && !isGuideline && !(item instanceof ChainChildGroup)) {
                if (unconstrainedVLayoutItems == null) {
                    unconstrainedVLayoutItems = new ArrayList<>();
                }
                unconstrainedVLayoutItems.add(item);
            }
        }

        // The horizontal pass (orientation 0) seeds groups in this order: vertical guidelines,
        // chain elements, dependents of the container's LEFT, RIGHT and CENTER anchors, then
        // unconstrained items. Order matters because assignGroup reuses any group whose id is
        // already stored on an item.
        ArrayList<ChainGroup> groups = new ArrayList<>();
        if (verticalGuidelines != null) {
            for (Guideline guideline : verticalGuidelines) {
                assignGroup(guideline, 0, groups, null);
            }
        }
        if (horizontalChainElements != null) {
            for (ChildGroup group: horizontalChainElements) {
                ChainGroup chainGroup = assignGroup(group, 0, groups, null);
                // collectChildren receives the group just assigned to this ChildGroup, and
                // resolveLinks then runs against the full list.
                group.collectChildren(groups, 0, chainGroup);
                chainGroup.resolveLinks(groups);
            }
        }

        ConstraintAnchor left = event.getAnchor(ConstraintAnchor.AnchorType.LEFT);
        if (left.getDependents() != null) {
            for (ConstraintAnchor anchor : left.getDependents()) {
                assignGroup(anchor.owner, 0, groups, null);
            }
        }
        ConstraintAnchor right = event.getAnchor(ConstraintAnchor.AnchorType.RIGHT);
        if (right.getDependents() != null) {
            for (ConstraintAnchor anchor : right.getDependents()) {
                assignGroup(anchor.owner, 0, groups, null);
            }
        }
        ConstraintAnchor hcenter = event.getAnchor(ConstraintAnchor.AnchorType.CENTER);
        if (hcenter.getDependents() != null) {
            for (ConstraintAnchor anchor : hcenter.getDependents()) {
                assignGroup(anchor.owner, 0, groups, null);
            }
        }
        if (unconstrainedHLayoutItems != null) {
            for (ItemRemovedEvent item : unconstrainedHLayoutItems) {
                assignGroup(item, 0, groups, null);
            }
        }
        // The vertical pass (orientation 1) mirrors the horizontal one: horizontal guidelines,
        // vertical chain elements, dependents of TOP, BASELINE, BOTTOM and CENTER, then
        // unconstrained items.
        if (horizontalGuidelines != null) {
            for (Guideline guideline : horizontalGuidelines) {
                assignGroup(guideline, 1, groups, null);
            }
        }
        if (verticalChainElements != null) {
            for (ChildGroup group: verticalChainElements) {
                ChainGroup chainGroup = assignGroup(group, 1, groups, null);
                group.collectChildren(groups, 1, chainGroup);
                chainGroup.resolveLinks(groups);
            }
        }

        ConstraintAnchor top = event.getAnchor(ConstraintAnchor.AnchorType.TOP);
        if (top.getDependents() != null) {
            for (ConstraintAnchor anchor : top.getDependents()) {
                assignGroup(anchor.owner, 1, groups, null);
            }
        }
        ConstraintAnchor baseline = event.getAnchor(ConstraintAnchor.AnchorType.BASELINE);
        if (baseline.getDependents() != null) {
            for (ConstraintAnchor anchor : baseline.getDependents()) {
                assignGroup(anchor.owner, 1, groups, null);
            }
        }

        ConstraintAnchor bottom = event.getAnchor(ConstraintAnchor.AnchorType.BOTTOM);
        if (bottom.getDependents() != null) {
            for (ConstraintAnchor anchor : bottom.getDependents()) {
                assignGroup(anchor.owner, 1, groups, null);
            }
        }
        ConstraintAnchor vcenter = event.getAnchor(ConstraintAnchor.AnchorType.CENTER);
        if (vcenter.getDependents() != null) {
            for (ConstraintAnchor anchor : vcenter.getDependents()) {
                assignGroup(anchor.owner, 1, groups, null);
            }
        }
        if (unconstrainedVLayoutItems != null) {
            for (ItemRemovedEvent item : unconstrainedVLayoutItems) {
                assignGroup(item, 1, groups, null);
            }
        }

        // items that need it get their horizontal group merged into their vertical one
        for (i = 0; i < n; i++) {
            ItemRemovedEvent item = items.get(i);
            if (item.needsGroupMerge()) {
                ChainGroup horizontalGroup = findGroupById(groups, item.horizontalGroup);
                ChainGroup verticalGroup = findGroupById(groups, item.verticalGroup);
                // If either id matches no group still in the list, the item is skipped rather than
                // merged.
                if (horizontalGroup == null || verticalGroup == null) {
                    continue;
                }

                horizontalGroup.applyLink(0, verticalGroup);
                // Direction 2 matches neither skip test below, so the surviving group is measured
                // for both width and height.
                verticalGroup.setDirection(2);
                groups.remove(horizontalGroup);
            }
        }

        // With zero or one group the method returns false without sizing the container.
        if (groups.size() <= 1) {
            return false;
        }

        boolean hResolved = false;
        ChainGroup hGroup = null;
        // Groups with direction 1 are skipped, and each other group is measured along axis 0; the
        // largest strictly positive result wins and ties keep the first. Example: measures 120,
        // 300 and 80 give width 300, and only the 300 group is marked changed. If every measure is
        // 0 or less, hGroup stays null and the axis stays WRAP_CONTENT.
        if (event.getHorizontalBehavior() == DimensionBehavior.WRAP_CONTENT) {
            int max = 0;
            for (ChainGroup group : groups) {
                if (group.getDirection() == 1) {
                    continue;
                }
                group.setChanged(false);
                int dim = group.measure(event.getLayoutContext(), 0);
                if (dim > max) {
                    max = dim;
                    hGroup = group;
                }
            }
            if (hGroup != null) {
                hResolved = true;
                event.setHorizontalBehavior(DimensionBehavior.FIXED);
                event.setWidth(max);
                hGroup.setChanged(true);
            }
        }
        boolean vResolved = false;
        ChainGroup vGroup = null;
        // Height follows the same rule along axis 1, skipping direction-0 groups.
        if (event.getVerticalBehavior() == DimensionBehavior.WRAP_CONTENT) {
            int max = 0;
            for (ChainGroup group : groups) {
                if (group.getDirection() == 0) {
                    continue;
                }
                group.setChanged(false);
                int dim = group.measure(event.getLayoutContext(), 1);
                if (dim > max) {
                    max = dim;
                    vGroup = group;
                }
            }
            if (vGroup != null) {
                event.setVerticalBehavior(DimensionBehavior.FIXED);
                event.setHeight(max);
                vResolved = true;
                vGroup.setChanged(true);
            }
        }

        if (hResolved || vResolved) {
            return true;
        }
        return (hResolved || vResolved);
    }

    /**
     * An axis qualifies if it is FIXED or WRAP_CONTENT, or MATCH_PARENT while the container's
     * matching axis is not WRAP_CONTENT; one qualifying axis is enough. Example: MATCH_PARENT on
     * both axes in a container that wraps its width but fixes its height gives false then true, so
     * true.
     */
    public static boolean isFlexible(DimensionBehavior cHor, DimensionBehavior cVer, DimensionBehavior hor, DimensionBehavior ver) {
        boolean growH = hor == DimensionBehavior.FIXED
                || hor == DimensionBehavior.WRAP_CONTENT
                || (hor == DimensionBehavior.MATCH_PARENT && cHor != DimensionBehavior.WRAP_CONTENT);
        boolean growV = ver == DimensionBehavior.FIXED
                || ver == DimensionBehavior.WRAP_CONTENT
                || (ver == DimensionBehavior.MATCH_PARENT && cVer != DimensionBehavior.WRAP_CONTENT);
        return growH || growV;
    }

    /**
     * Linear scan on the id field; returns the first match, or null when none matches or the list
     * is empty.
     */
    private static ChainGroup findGroupById(ArrayList<ChainGroup> groups, int id) {
        int n = groups.size();
        for (int i = 0; i < n; i++) {
            ChainGroup group = groups.get(i);
            if (id == group.id) {
                return group;
            }
        }
        return null;
    }

    /**
     * Returns the group the item belongs to on the given axis. current is the group being
     * extended, or null to look one up or create it. An item id of -1 means the item has no group
     * yet on that axis.
     */
    public static ChainGroup assignGroup(ItemRemovedEvent item, int orientation, ArrayList<ChainGroup> groups, ChainGroup current) {
        int id = (orientation == 0) ? item.horizontalGroup : item.verticalGroup;
        ChainGroup group = current;
        // An id equal to current's id returns current without adding anything. With id -1 the
        // group stays current, which may be null.
        if (id == -1 || (current != null && id == current.id)) {
            if (id != -1) {
                return current;
            }
        } else {
            int n = groups.size();
            // A listed group with the item's id is used. If current was also given, it is linked
            // into that group and removed from the list, so the two collapse into one.
            for (int j = 0; j < n; j++) {
                ChainGroup chainGroup = groups.get(j);
                if (chainGroup.getId() == id) {
                    if (current != null) {
                        current.applyLink(orientation, chainGroup);
                        groups.remove(current);
                    }
                    group = chainGroup;
                    break;
                }
            }
        }
        // With no group yet, a ChildGroup may reuse the group whose id getChildOffset gives for
        // this axis; otherwise a new ChainGroup is made. Either way the chosen group is appended
        // to groups.
        if (group == null) {
            if (item instanceof ChildGroup) {
                int existingChainId = ((ChildGroup) item).getChildOffset(orientation);
                if (existingChainId != -1) {
                    int m = groups.size();
                    for (int j = 0; j < m; j++) {
                        ChainGroup test = groups.get(j);
                        if (test.getId() == existingChainId) {
                            group = test;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new ChainGroup(orientation);
            }
            groups.add(group);
        }
        // The id write-back and the updateDependents calls run only when addItem returns true. A
        // guideline's own anchor is updated on the opposite orientation: 1 when the guideline's
        // orientation is 0, otherwise 0.
        if (group.addItem(item)) {
            if (item instanceof Guideline) {
                ((Guideline) item).getAnchor().updateDependents((((Guideline) item).getOrientation() == 0) ? 1 : 0, groups, group);
            }

            int groupId = group.getId();
            ConstraintAnchor anchor;
            // Horizontal grouping passes the group through the left, right and center anchors;
            // vertical grouping passes it through top, baseline, bottom and center.
            if (orientation == 0) {
                item.horizontalGroup = groupId;
                item.left.updateDependents(orientation, groups, group);
                anchor = item.right;
            } else {
                item.verticalGroup = groupId;
                item.top.updateDependents(orientation, groups, group);
                item.baseline.updateDependents(orientation, groups, group);
                anchor = item.bottom;
            }
            anchor.updateDependents(orientation, groups, group);
            item.center.updateDependents(orientation, groups, group);
        }
        return group;
    }
}
