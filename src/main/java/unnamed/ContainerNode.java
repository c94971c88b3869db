/*
 * Keeps an ordered list of child nodes, which are themselves ItemRemovedEvent instances, and
 * pushes variable resets and refreshes down through nested containers.
 */
package unnamed;

import java.util.ArrayList;

public class ContainerNode extends ItemRemovedEvent {
    public ArrayList<ItemRemovedEvent> children = new ArrayList < ItemRemovedEvent > ();

    public ArrayList<ItemRemovedEvent> getChildren() {
        return children;
    }

    public void removeChild(ItemRemovedEvent c) {
        children.remove(c);
        c.reset();
    }

    public void addChild(ItemRemovedEvent c) {
        children.add(c);
        // The child is added first and detached second, so a child that moves from another
        // ContainerNode is removed there and reset. If c was already here, remove drops its
        // earlier entry and c stays once at the end.
        if (c.getParent() != null) {
            ((ContainerNode) c.getParent()).removeChild(c);
        }
        c.setParent(this);

    }
    public void clearChildren() {
        children.clear();
    }

    @Override
    public void resetVariables(VariablePool vp) {
        super.resetVariables(vp);
        int sz = children.size();
        for (int i = 0; i < sz; i++) {
            children.get(i).resetVariables(vp);
        }
    }

    @Override
    public void reset() {
        // Children are dropped without being reset themselves.
        children.clear();
        super.reset();
    }
    public void refreshChildren() {
        if (children == null) return;
        int sz = children.size();
        for (int i = 0; i < sz; i++) {
            ItemRemovedEvent c = children.get(i);
            if (c instanceof ContainerNode) {
                ((ContainerNode) c).refreshChildren();
            }
        }
    }

}
