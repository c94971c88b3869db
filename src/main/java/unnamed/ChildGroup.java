/*
 * Keeps an ordered, growable array of child nodes in which only the first childCount slots are
 * live. onItemRemoved appends a node. copyFrom rebuilds the list by mapping a source group's
 * children through a node map, and onComplete empties it. The other methods read the children,
 * either to place them in a group or to find the first group index set on an axis.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ChildGroup extends BaseNode implements ResultCallback9 {
    public BaseNode[] children = new BaseNode[4];
    public int childCount = 0;

    @Override
    public void copyFrom(BaseNode source, HashMap<BaseNode, BaseNode> hashMap) {
        super.copyFrom(source, hashMap);
        ChildGroup other = (ChildGroup) source;
        // Resetting the count first makes the copy replace any existing children instead of
        // extending them; stale array entries past the new count are ignored.
        this.childCount = 0;
        for (int i = 0; i < other.childCount; i++) {
            // Each source child is swapped for its mapped counterpart; a child missing from the
            // map yields null, which the append step drops.
            onItemRemoved(hashMap.get(other.children[i]));
        }
    }

    @Override
    public void onItemAdded(ItemAddedEvent event) {
    }

    @Override
    public void onComplete() {
        this.childCount = 0;
        // Nulling the slots, not just the count, drops the references to the removed children.
        Arrays.fill(this.children, (Object) null);
    }

    public void collectChildren(ArrayList<ConstraintWidgetRef> arrayList, int i, ConstraintWidgetRef group) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            // All children are added to the group before the second loop assigns any of them, so
            // each assignGroup call runs after the whole set has been added.
            group.addItem(this.children[i2]);
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            ConstraintGroupHelper.assignGroup(this.children[i3], i, arrayList, group);
        }
    }

    public int getChildOffset(int i) {
        // i picks the axis, 0 for horizontalGroup and 1 for verticalGroup; the first child in
        // array order whose value isn't -1 wins. For example, children with horizontalGroup -1 and
        // 3 return 3 when i is 0, and -1 means no child has one.
        for (int i2 = 0; i2 < this.childCount; i2++) {
            BaseNode child = this.children[i2];
            if (i == 0 && child.horizontalGroup != -1) {
                return child.horizontalGroup;
            }
            if (i == 1 && child.verticalGroup != -1) {
                return child.verticalGroup;
            }
        }
        return -1;
    }

    @Override
    public void onItemRemoved(BaseNode node) {
        // Self and null are ignored, so a group never holds itself.
        if (node != this && node != null) {
            int i = this.childCount + 1;
            BaseNode[] current = this.children;
            // Capacity doubles when the array is full: with 4 slots and childCount 4, the fifth
            // node grows the array to 8.
            if (i > current.length) {
                this.children = (BaseNode[]) Arrays.copyOf(current, current.length * 2);
            }
            BaseNode[] grown = this.children;
            int i2 = this.childCount;
            grown[i2] = node;
            this.childCount = i2 + 1;
        }
    }
}
