/*
 * Static wrappers that set menu item properties across item types. An item implementing
 * SupportMenuItem gets the call through that interface at any API level. A plain MenuItem gets the
 * platform method only from API 26, and below that the call does nothing. setActionProvider
 * differs: it works only through SupportMenuItem, and otherwise it logs a warning and returns the
 * item unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class MenuItemCompat {

    public static void setContentDescription2(MenuItem menuItem, CharSequence charSequence) {
        // The interface check comes before the version check, so support items are updated on API
        // levels below 26 as well.
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setContentDescription(charSequence);
        } else if (Build.VERSION.SDK_INT >= 26) {
            // Below API 26 a plain MenuItem receives nothing and no error is raised.
            menuItem.setContentDescription(charSequence);
        }
    }

    public static void setIconTintList2(MenuItem menuItem, ColorStateList colorStateList) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setIconTintList(colorStateList);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setIconTintList(colorStateList);
        }
    }

    public static void setIconTintMode2(MenuItem menuItem, PorterDuff.Mode mode) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setIconTintMode(mode);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setIconTintMode(mode);
        }
    }

    /**
     * i is the modifier mask that goes with the shortcut character.
     */
    public static void setAlphabeticShortcut2(MenuItem menuItem, char c, int i) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setAlphabeticShortcut(c, i);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setAlphabeticShortcut(c, i);
        }
    }

    public static MenuItem setActionProvider(MenuItem menuItem, SubMenuWrapper provider) {
        if (menuItem instanceof SupportMenuItem) {
            // Returns whatever the support item's setter returns.
            return ((SupportMenuItem) menuItem).setSupportActionProvider(provider);
        }
        Log.w("MenuItemCompat", "setActionProvider: item does not implement SupportMenuItem; ignoring");
        // The original item is returned, so callers can chain whichever branch ran.
        return menuItem;
    }

    public static void setTooltipText2(MenuItem menuItem, CharSequence charSequence) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setTooltipText(charSequence);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setTooltipText(charSequence);
        }
    }

    public static void setNumericShortcut2(MenuItem menuItem, char c, int i) {
        if (menuItem instanceof SupportMenuItem) {
            ((SupportMenuItem) menuItem).setNumericShortcut(c, i);
        } else if (Build.VERSION.SDK_INT >= 26) {
            menuItem.setNumericShortcut(c, i);
        }
    }
}
