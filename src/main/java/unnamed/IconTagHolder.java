/*
 * Abstract holder for a float size, an arbitrary tag object and a drawable icon, each with a plain
 * getter and setter; the no-argument constructor starts the size at zero and both references at
 * null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class IconTagHolder {
    private float size;
    private Object tag;
    private Drawable icon;

    public IconTagHolder() {
        this.size = 0.0f;
        this.tag = null;
        this.icon = null;
    }

    public IconTagHolder(float size) {
        this.tag = null;
        this.icon = null;
        this.size = size;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getSize() {
        return size;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
