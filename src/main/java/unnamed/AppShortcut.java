/*
 * Pairs an AppInfo2 with an IconCompat as an immutable value whose equality, hash and text form
 * are all built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.drawable.IconCompat;

public final class AppShortcut {
    private final AppInfo2 app;
    private final IconCompat icon;

    public final IconCompat getIcon() {
        return this.icon;
    }

    /**
     * Both arguments are checked through Intrinsics, so a null app or icon is rejected before
     * either field is set.
     */
    public AppShortcut(AppInfo2 app, IconCompat icon) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.app = app;
        this.icon = icon;
    }

    public final AppInfo2 getApp() {
        return this.app;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppShortcut)) {
            return false;
        }
        AppShortcut appShortcut = (AppShortcut) other;
        return Intrinsics.areEqual(this.app, appShortcut.app) && Intrinsics.areEqual(this.icon, appShortcut.icon);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * app + icon, which matches equals comparing app and then
        // icon.
        int result = this.app.hashCode() * 31;
        return this.icon.hashCode() + result;
    }

    public String toString() {
        AppInfo2 appInfo = this.app;
        IconCompat iconCompat = this.icon;
        StringBuilder builder = new StringBuilder();
        // The printed label is ShortcutInfo rather than the class name.
        builder.append("ShortcutInfo(app=");

        builder.append(appInfo);
        builder.append(", icon=");
        builder.append(iconCompat);
        builder.append(')');
        return builder.toString();
    }
}
