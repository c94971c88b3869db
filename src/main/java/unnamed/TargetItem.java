/*
 * Holds at most one ShapeDrawable3 target and is built only through create(); getSize reports 1
 * while a target is set and 0 while it is null.
 */
package unnamed;

public class TargetItem extends ItemBase {
    private ShapeDrawable3 target;

    public static TargetItem create() {
        return new TargetItem();
    }

    private TargetItem() {
    }

    @Override
    public int getSize() {
        return target == null ? 0 : 1;
    }

    public void setTarget(ShapeDrawable3 target) {
        this.target = target;
    }

    public ShapeDrawable3 getTarget() {
        return target;
    }
}
