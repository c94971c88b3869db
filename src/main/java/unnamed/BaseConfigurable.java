/*
 * A ThemeManager whose theme operations mostly do nothing: it holds a single listener and two
 * configs that only subclasses can read or replace, through the protected accessors. The
 * light-theme answer comes only from whether a secondary config has been stored. Dark mode is
 * always reported as false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class BaseConfigurable implements ThemeManager {
    /**
     * Only one listener is held; each addListener call replaces the previous one rather than
     * adding to a list.
     */
    private ThemeManager.ThemeListener listener;
    private StatusNavBarConfig primaryConfig;
    private StatusNavBarConfig secondaryConfig;
    private boolean enabled;

    @Override // unnamed.ThemeManager
    public void addListener(ThemeManager.ThemeListener themeListener) {
        Intrinsics.checkNotNullParameter(themeListener, "listener");
        // A second call overwrites the first listener, so the earlier one is no longer reachable
        // through getListener.
        this.listener = themeListener;
    }

    @Override // unnamed.ThemeManager
    public void applyTheme(StatusNavBarConfig statusNavBarConfig, boolean z) {
        // The base version only rejects a null config and ignores both arguments.
        Intrinsics.checkNotNullParameter(statusNavBarConfig, "config");
    }

    @Override // unnamed.ThemeManager
    public boolean isDarkMode() {
        return false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override // unnamed.ThemeManager
    public boolean isLightTheme() {
        // The result depends only on whether a secondary config is present, not on anything inside
        // it; after setSecondaryConfig(null) this returns false.
        return this.secondaryConfig != null;
    }

    protected final StatusNavBarConfig getPrimaryConfig() {
        return this.primaryConfig;
    }

    protected final ThemeManager.ThemeListener getListener() {
        return this.listener;
    }

    protected final StatusNavBarConfig getSecondaryConfig() {
        return this.secondaryConfig;
    }

    protected final void setPrimaryConfig(StatusNavBarConfig statusNavBarConfig) {
        this.primaryConfig = statusNavBarConfig;
    }

    @Override // unnamed.ThemeManager
    public void refresh() {
    }

    @Override // unnamed.ThemeManager
    public void setAccentColor(int i) {
    }

    protected final void setSecondaryConfig(StatusNavBarConfig statusNavBarConfig) {
        this.secondaryConfig = statusNavBarConfig;
    }

    @Override // unnamed.ThemeManager
    public void setThemeName(String style) {
        // Rejects a null style; otherwise the name is ignored.
        Intrinsics.checkNotNullParameter(style, "style");
    }
}
