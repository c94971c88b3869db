/*
 * Fixes a child's edges directly in a LinearSystem when the child is MATCH_PARENT inside a parent
 * that is not WRAP_CONTENT on that axis, handling each axis separately. It also offers a bitmask
 * test helper.
 */
package unnamed;

import android.view.View;

public class ConstraintMatchHelper {
    static boolean[] flags = new boolean[3];
    /**
     * True only when every bit of constant is set in i: hasFlag(6, 2) gives 6 & 2 = 2, so true;
     * hasFlag(6, 3) gives 2, so false.
     */
    public final static boolean hasFlag(int i, int constant) {
        return (i & constant) == constant;
    }

    // Pins a MATCH_PARENT child to the fixed bounds of its parent.
    static void applyMatchConstraints(ItemAddedEvent parent, LinearSystem system, ItemRemovedEvent child) {
        // Both axes start unresolved at -1 and become 2 only where the block below applies.
        child.horizontalResolution = -1;
        child.verticalResolution = -1;
        if (parent.dimensionBehaviors[0] != ItemRemovedEvent.DimensionBehaviour.WRAP_CONTENT &&
            child.dimensionBehaviors[0] == ItemRemovedEvent.DimensionBehaviour.MATCH_PARENT) {
            // With parent width 500 and margins 10 and 20, left is fixed at 10 and right at 480.
            int parentOffset = child.left.finalMarginValue;
            int parentWidth =
                parent.getWidth() - child.right.finalMarginValue;
            child.left.solverVariable = system.createObjectVariable(child.left);
            child.right.solverVariable = system.createObjectVariable(child.right);
            system.setVariableValue(child.left.solverVariable,    parentOffset);
            system.setVariableValue(child.right.solverVariable,   parentWidth);

            child.horizontalResolution = 2;
            child.setHorizontalBounds(parentOffset, parentWidth);
        }
        if (parent.dimensionBehaviors[1] != ItemRemovedEvent.DimensionBehaviour.WRAP_CONTENT &&
            child.dimensionBehaviors[1] == ItemRemovedEvent.DimensionBehaviour.MATCH_PARENT) {
            int parentOffset = child.top.finalMarginValue;
            int parentHeight =
                parent.getHeight() - child.bottom.finalMarginValue;
            child.top.solverVariable = system.createObjectVariable(child.top);
            child.bottom.solverVariable = system.createObjectVariable(child.bottom);
            system.setVariableValue(child.top.solverVariable, parentOffset);
            system.setVariableValue(child.bottom.solverVariable, parentHeight);
            // The baseline also gets a variable when it has a distance or the child is GONE, set
            // to top plus baselineDistance.
            if (child.baselineDistance > 0 || child.getVisibility() == View.GONE) {
                child.baseline.solverVariable = system.createObjectVariable(child.baseline);
                system.setVariableValue(child.baseline.solverVariable,
                    parentOffset + child.baselineDistance);
            }
            child.verticalResolution = 2;
            child.setVerticalBounds(parentOffset, parentHeight);
        }
    }
}
