/*
 * Virtual layout widget that first runs the inherited solver setup and then ties at most one child
 * to itself; this class leaves any further children unconstrained.
 */
package unnamed;

public class SideAnchorsWidget extends VirtualWidget {
    // Pins the first child widget to all four sides of this widget.
    @Override
    public void addToSolver(LinearSystem linearSystem, boolean z) {
        super.addToSolver(linearSystem, z);
        // With no children, only the inherited setup runs.
        if (this.childCount > 0) {
            ConstraintWidget widget = this.children[0];
            widget.r0();
            widget.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT);
            widget.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT);
            widget.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP);
            widget.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM);
        }
    }
}
