/*
 * Keeps two integer visibility slots chosen by a type argument, type 1 for the transition slot and
 * any other type for the view slot. getVisibility merges the two with a bitwise OR.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class VisibilityTracker {
    private int viewVisibility;
    private int transitionVisibility;

    public VisibilityTracker(ViewGroup rootView) {
    }


    /**
     * Stores the value as the transition value for type 1 and as the view value for any other type.
     */
    public void setVisibilityType(View view, View endView, int visibility, int type) {
        if (type == 1) {
            transitionVisibility = visibility;
        } else {
            viewVisibility = visibility;
        }
    }

    /**
     * Uses type 0, so it always writes the view slot.
     */
    public void setVisibility(View view, View endView, int visibility) {
        setVisibilityType(view, endView, visibility, 0);
    }

    public void clearVisibility(View view) {
        clearVisibilityType(view, 0);
    }

    /**
     * Clearing stores 0, which leaves the other slot alone in the combined value.
     */
    public void clearVisibilityType(View view, int type) {
        if (type == 1) {
            transitionVisibility = 0;
        } else {
            viewVisibility = 0;
        }
    }

    public int getVisibility() {
        // Example: view 4 and transition 8 give 12; both slots at 0 give 0.
        return viewVisibility | transitionVisibility;
    }
}
