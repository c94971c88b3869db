/*
 * Tints a menu item's icon with one color by wrapping it in a ColorStateList for MenuItemCompat.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.MenuItem;

public final class MenuItemKt {
    public static final void setIconTint(MenuItem menuItem, int i) {
        Intrinsics.checkNotNullParameter(menuItem, "<this>");
        MenuItemCompat.setIconTintList(menuItem, ColorStateList.valueOf(i));
    }
}
