/*
 * An ImageButton that remembers the visibility requested through setVisibility, separately from
 * the visibility it actually shows. applyVisibility with needStore false changes what is shown but
 * keeps the remembered value, so a caller can later read it back and restore it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {
    /**
     * Stays 0, the value of View.VISIBLE, until a visibility is stored.
     */
    private int userSetVisibility;

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    public final void applyVisibility(int visibility, boolean needStore) {
        super.setVisibility(visibility);
        if (needStore) {
            this.userSetVisibility = visibility;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        applyVisibility(visibility, true);
    }

    protected VisibilityImageButton() {
        super(null);
    }
}
