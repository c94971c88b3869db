/*
 * Mutable per-node record of layout values such as size, edges, start and end coordinates and
 * minimum size, plus an extras map for arbitrary keyed data.
 */
package unnamed;

import java.util.HashMap;

public class ViewStateHolder {

    public BaseNode owner;
    public int kind;
    public int index;
    public int count;
    public int state;
    public float width;
    public float height;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float startX;
    public float endX;
    public float startY;
    public float endY;
    public float minWidth;
    public float minHeight;
    public int priority;
    public String name;
    public final HashMap<String, Object> extras = new HashMap<>();

    public ViewStateHolder(BaseNode owner) {
        this.owner = owner;
        this.kind = 0;
        this.index = 0;
        this.count = 0;
        this.state = 0;
        // Measurements start as NaN rather than 0 so an unassigned value differs from a real zero;
        // test them with Float.isNaN, since NaN never equals itself.
        this.width = Float.NaN;
        this.height = Float.NaN;
        this.top = Float.NaN;
        this.left = Float.NaN;
        this.right = Float.NaN;
        this.bottom = Float.NaN;
        this.startX = Float.NaN;
        this.endX = Float.NaN;
        this.startY = Float.NaN;
        this.endY = Float.NaN;
        this.minWidth = Float.NaN;
        this.minHeight = Float.NaN;
        this.priority = 0;
        name = null;
    }
}
