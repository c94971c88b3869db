/*
 * Static helpers that pass an accessibility event's content-change-type flags straight to the
 * platform setter and getter, with no API-level check.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCompat {

    public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int i) {
        accessibilityEvent.setContentChangeTypes(i);
    }

    public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
        return accessibilityEvent.getContentChangeTypes();
    }
}
