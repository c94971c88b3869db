/*
 * Models one anchor point of an owner item in a constraint graph, linked to at most one target
 * anchor. connect records this anchor in the target's dependents set, and reconnecting or
 * resetAnchor takes it out again, so each target knows which anchors point at it. Margins are kept
 * two ways: setMargin/getMargin with a hasMargin flag, and finalMarginValue/goneMargin set by
 * connect and read by getFinalMargin. isConnectionAllowed limits which anchor types may be linked
 * unless a connection is forced.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ConstraintAnchor {

   /**
    * Anchors whose target is this one; kept null rather than empty when none remain.
    */
   private HashSet<ConstraintAnchor> dependents = null;

   public ConstraintAnchor target;
   public final AnchorType type;
   public final ItemRemovedEvent owner;
   private int margin;
   public int finalMarginValue = 0;
   SolverVariable solverVariable;
   /**
    * Integer.MIN_VALUE means no gone margin is set.
    */
   int goneMargin = Integer.MIN_VALUE;
   private boolean hasMargin;

   public boolean isMarginSet() {
      return hasMargin;
   }

   /**
    * Passes each dependent's owner to ConstraintSolver.assignGroup with the given group; does
    * nothing when there are no dependents.
    */
   public void updateDependents(int group, ArrayList<ChainGroup> chainGroups, ChainGroup changedGroup) {
      if (dependents != null) {
         Iterator<ConstraintAnchor> iterator = dependents.iterator();
         while (iterator.hasNext()) {
            ConstraintAnchor next = iterator.next();
            ConstraintSolver.assignGroup(next.owner, group, chainGroups, changedGroup);
         }
      }
   }

   public boolean isConnected() {
      return target != null;
   }

   public HashSet<ConstraintAnchor> getDependents() {
      return dependents;
   }

   /**
    * True when some dependent's owner is also connected on the far side, e.g. a LEFT dependent
    * whose owner's RIGHT anchor has a target. Center, baseline and NONE dependents have no
    * opposite and never count.
    */
   public boolean hasConnectedDependents() {
      if (dependents == null) {
         return false;
      } else {
         Iterator<ConstraintAnchor> iterator = dependents.iterator();
         while (iterator.hasNext()) {
            ConstraintAnchor opposite = iterator.next().getOpposite();
            if (opposite != null && opposite.isConnected()) {
               return true;
            }
         }
         return false;
      }
   }

   public ConstraintAnchor(ItemRemovedEvent owner, AnchorType type) {
      this.owner = owner;
      this.type = type;
   }

   public AnchorType getType() {
      return type;
   }

   public void reset() {
      hasMargin = false;
      margin = 0;
   }

   public void setMargin(int margin) {
      this.margin = margin;
      hasMargin = true;
   }

   public int getMargin() {
      if (!hasMargin) {
         return 0;
      }
      return margin;
   }

   /**
    * Equal types always match, except that BASELINE needs both owners to have a baseline. LEFT may
    * link to RIGHT, and to CENTER_X only when the target's owner is a Guideline. CENTER_X,
    * CENTER_Y and NONE accept only their own type.
    */
   public boolean isConnectionAllowed(ConstraintAnchor anchor) {
      if (anchor == null) {
         return false;
      }
      final AnchorType anchorType = anchor.getType();
      if (anchorType == type) {
         if (type == AnchorType.BASELINE) {
            return anchor.getOwner().hasBaseline() && getOwner().hasBaseline();
         }
         return true;
      }
      switch (type) {
         case CENTER:
            return anchorType != AnchorType.BASELINE
               && anchorType != AnchorType.CENTER_X
               && anchorType != AnchorType.CENTER_Y;
         case LEFT:
         case RIGHT:
            boolean isCompatible = anchorType == AnchorType.LEFT || anchorType == AnchorType.RIGHT;
            if (anchor.getOwner() instanceof Guideline) {
               return isCompatible || anchorType == AnchorType.CENTER_X;
            }
            return isCompatible;
         case TOP:
         case BOTTOM:
            isCompatible = anchorType == AnchorType.TOP || anchorType == AnchorType.BOTTOM;
            if (anchor.getOwner() instanceof Guideline) {
               return isCompatible || anchorType == AnchorType.CENTER_Y;
            }
            return isCompatible;
         case BASELINE:
            return (anchorType != AnchorType.LEFT && anchorType != AnchorType.RIGHT);
         case CENTER_X:
         case CENTER_Y:
         case NONE:
            return false;
      }
      // Every constant returns above, so this is reached only if AnchorType gains a value.
      throw new AssertionError(type.name());
   }


   public SolverVariable getSolverVariable() {
      return solverVariable;
   }

   /**
    * Ignored while unconnected, so a gone margin is only stored for a live link.
    */
   public void setGoneMargin(int goneMargin) {
      if (isConnected()) {
         this.goneMargin = goneMargin;
      }
   }

   /**
    * A null target disconnects and reports success. Without forceConnection, an incompatible
    * target returns false and leaves the current link untouched. This overload stores margin in
    * finalMarginValue, not in the setMargin field.
    */
   public boolean connect(ConstraintAnchor target, int margin, int goneMargin, boolean forceConnection) {
      if (target == null) {
         resetAnchor();
         return true;
      }
      if (!forceConnection && !isConnectionAllowed(target)) {
         return false;
      }
      // Unregisters from the old target first so it no longer lists this anchor as a dependent.
      if (this.target != null && this.target.dependents != null) {
         this.target.dependents.remove(this);
         if (this.target.dependents.size() == 0) {
            this.target.dependents = null;
         }
      }
      this.target = target;
      if (this.target.dependents == null) {
         this.target.dependents = new HashSet<>();
      }
      HashSet<ConstraintAnchor> dependents = this.target.dependents;
      if (dependents != null) {
         dependents.add(this);
      }
      finalMarginValue = margin;
      this.goneMargin = goneMargin;
      return true;
   }

   public boolean hasDependents() {
      if (dependents == null) {
         return false;
      }
      return dependents.size() > 0;
   }

   public ConstraintAnchor getTarget() {
      return target;
   }

   /**
    * Checks compatibility and leaves the gone margin unset.
    */
   public boolean connect(ConstraintAnchor to, int margin) {
      return connect(to, margin, Integer.MIN_VALUE, false);
   }

   /**
    * Besides unlinking from the target, this drops this anchor's own dependents set and clears
    * both margin forms.
    */
   public void resetAnchor() {
      if (target != null
         && target.dependents != null) {
         target.dependents.remove(this);
         if (target.dependents.size() == 0) {
            target.dependents = null;
         }
      }
      dependents = null;
      target = null;
      finalMarginValue = 0;
      goneMargin = Integer.MIN_VALUE;
      hasMargin = false;
      margin = 0;
   }

   @Override
   public String toString() {
      return owner.getDebugName() + ":" + type.toString();
   }

   /**
    * Returns the anchor on the other side of the same owner; LEFT gives the owner's right. There
    * is none for center, baseline or NONE.
    */
   public final ConstraintAnchor getOpposite() {
      switch (type) {
         case CENTER:
         case BASELINE:
         case CENTER_X:
         case CENTER_Y:
         case NONE:
            return null;
         case LEFT:
            return owner.right;
         case RIGHT:
            return owner.left;
         case TOP:
            return owner.bottom;
         case BOTTOM:
            return owner.top;
      }
      throw new AssertionError(type.name());
   }

   public int getFinalMargin() {
      // visibility 8 means the widget is gone
      if (owner.getVisibility() == 8) {
         return 0;
      }
      // Example: finalMarginValue 16 and goneMargin 0 give 0 when the target's owner is gone. With
      // goneMargin unset, the result stays 16.
      if (goneMargin != Integer.MIN_VALUE) {
         if (target != null && target.owner.getVisibility() == 8) {
            return goneMargin;
         }
      }
      return finalMarginValue;
   }

   /**
    * Makes an UNRESTRICTED variable on the first call and resets the existing one afterwards, so
    * repeated solves reuse one object.
    */
   public void ensureSolverVariable(VariablePool variablePool) {
      if (solverVariable == null) {
         solverVariable = new SolverVariable(SolverVariable.Type2.UNRESTRICTED, null);
      } else {
         solverVariable.reset();
      }
   }

   public ItemRemovedEvent getOwner() {
      return owner;
   }

   public enum AnchorType {
      NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
   }
}
