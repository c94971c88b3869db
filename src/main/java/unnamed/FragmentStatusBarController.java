/*
 * Applies status and navigation bar settings to the window of a fragment's activity and remembers
 * them so they can be reapplied. It keeps a primary config and a secondary one that overrides it:
 * applyTheme with true replaces the primary and clears the secondary, with false it sets only the
 * secondary, and refresh reapplies whichever is active. Window changes happen only while
 * fragment.K5() is true and both the activity and its window exist, yet applyTheme and
 * setThemeName store the config and notify the listener either way. When StatusBarHelper returns
 * true, the decor view is asked for a new layout and new insets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

@TargetApi(23)
public class FragmentStatusBarController extends BaseConfigurable {

    private final Fragment fragment;

    public FragmentStatusBarController(Fragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    /**
     * Applies color 0 to the navigation bar when no config is stored. While K5() is true, the
     * fragment's own view from t5() is also relaid out and given new insets, whether or not the
     * helper returned true.
     */
    private final void resetBars() {
        if (fragment.K5()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                final Window window = activity.getWindow();
                if (window != null) {
                    final boolean dark = ColorUtils2.isDarkColor(0);
                    // A new layout pass is requested only when the helper returns true.
                    if (StatusBarHelper.instance.applyNavigationBar(window, 0, dark)) {
                        View view = window.getDecorView();
                        if (view != null) {
                            view.requestLayout();
                        }
                        view = window.getDecorView();
                        if (view != null) {
                            view.requestApplyInsets();
                        }
                    }
                }
            }
            View fragmentView = fragment.t5();
            if (fragmentView != null) {
                fragmentView.requestLayout();
                fragmentView.requestApplyInsets();
            }
        }
    }

    /**
     * Sets only the navigation bar's light flag, from whether color is light. Nothing is stored,
     * so refresh does not reapply it.
     */
    @Override
    public void setAccentColor(final int color) {
        if (this.fragment.K5()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                final Window window = activity.getWindow();
                if (window != null) {
                    final boolean light = ColorUtils2.isLightColor(color);
                    if (StatusBarHelper.instance.setNavLight(window, light)) {
                        View view = window.getDecorView();
                        if (view != null) {
                            view.requestLayout();
                        }
                        view = window.getDecorView();
                        if (view != null) {
                            view.requestApplyInsets();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void applyTheme(final StatusNavBarConfig config, final boolean b) {
        Intrinsics.checkNotNullParameter(config, "config");
        // b selects the slot: true makes config the base and drops any override, false layers
        // config over the base.
        if (b) {
            setPrimaryConfig(config);
            setSecondaryConfig(null);
        } else {
            setSecondaryConfig(config);
        }
        if (this.fragment.K5()) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                final Window window = activity.getWindow();
                if (window != null) {
                    // Only the exact style string light counts; any other value, null included,
                    // passes true to setStatusLight.
                    final boolean isLight = Intrinsics.areEqual(config.getStyle(), "light");

                    StatusBarHelper statusBarHelper = StatusBarHelper.instance;
                    // The relayout flag starts from the status bar call; the navigation bar call
                    // below can also set it.
                    boolean needsRelayout = statusBarHelper.setStatusLight(window, !isLight);

                    int statusColor;
                    // While isEnabled() is true the status bar color is forced to 0 and the
                    // config's status color is ignored. Otherwise a null status color leaves the
                    // current color in place.
                    if (this.isEnabled()) {
                        statusColor = 0;
                        window.setStatusBarColor(statusColor);
                    } else if (config.getStatusColor() != null) {
                        statusColor = config.getStatusColor();
                        window.setStatusBarColor(statusColor);
                    }

                    if (config.getNavColor() != null) {
                        // A present nav color both sets the bar color and picks the light flag
                        // from that color's lightness.
                        final boolean setNavLight = statusBarHelper.setNavLight(window, ColorUtils2.isLightColor(config.getNavColor().intValue()));
                        if (setNavLight) {
                            needsRelayout = true;
                        }
                        window.setNavigationBarColor(config.getNavColor());
                    }
                    if (needsRelayout) {
                        View view = window.getDecorView();
                        if (view != null) {
                            view.requestLayout();
                        }
                        view = window.getDecorView();
                        if (view != null) {
                            view.requestApplyInsets();
                        }
                    }
                }
            }
        }
        // The listener hears about every applyTheme call, with the same flag, even when no window
        // was touched.
        final ThemeManager.ThemeListener listener = this.getListener();
        if (listener != null) {
            listener.onThemeChanged(config, b);
        }
    }

    /**
     * Changes only the style. The new primary config keeps the previous primary's status and nav
     * colors; with no primary yet it takes the window's current status color and no nav color. Any
     * secondary config is cleared.
     */
    @Override
    public void setThemeName(final String str) {
        Intrinsics.checkNotNullParameter(str, "style");
        StatusNavBarConfig statusNavBarConfig;
        if (this.getPrimaryConfig() == null) {
            final Activity activity = this.fragment.getActivity();
            Window window;
            Integer statusColor;
            if (activity != null) {
                window = activity.getWindow();
                if (window != null) {
                    // statusColor stays null when there is no activity or no window.
                    statusColor = window.getStatusBarColor();
                } else {
                    statusColor = null;
                }
            } else {
                statusColor = null;
            }
            statusNavBarConfig = new StatusNavBarConfig(statusColor, str, null);
        }
        else {
            final StatusNavBarConfig primaryConfig = this.getPrimaryConfig();
            Intrinsics.checkNotNull(primaryConfig);
            final Integer statusColor = primaryConfig.getStatusColor();
            final StatusNavBarConfig primaryConfig2 = this.getPrimaryConfig();
            Intrinsics.checkNotNull(primaryConfig2);
            final Integer navColor = primaryConfig2.getNavColor();
            statusNavBarConfig = new StatusNavBarConfig(statusColor, str, navColor);
        }
        this.setPrimaryConfig(statusNavBarConfig);
        this.setSecondaryConfig(null);
        if (this.fragment.K5()) {
            final Activity hostActivity = this.fragment.getActivity();
            if (hostActivity != null) {
                final Window hostWindow = hostActivity.getWindow();
                if (hostWindow != null) {
                    // Same rule as applyTheme: any style other than light passes true.
                    final boolean notLight = !Intrinsics.areEqual(str, "light");
                    StatusBarHelper statusBarHelper = StatusBarHelper.instance;
                    if (statusBarHelper.setStatusLight(hostWindow, notLight)) {
                        View view = hostWindow.getDecorView();
                        if (view != null) {
                            view.requestLayout();
                        }
                        view = hostWindow.getDecorView();
                        if (view != null) {
                            view.requestApplyInsets();
                        }
                    }
                }
            }
        }
        final ThemeManager.ThemeListener listener = this.getListener();
        if (listener != null) {
            listener.onThemeChanged(statusNavBarConfig, true);
        }
    }

    /**
     * A secondary config wins over the primary and is reapplied with false, so it stays an
     * override. With neither stored, the bars are reset only if isEnabled() is true.
     */
    @Override
    public void refresh() {
        StatusNavBarConfig config;
        boolean b = true;

        if (this.getSecondaryConfig() != null) {
            config = this.getSecondaryConfig();
            Intrinsics.checkNotNull(config);
            b = false;
        }
        else {
            if (this.getPrimaryConfig() == null) {
                if (this.isEnabled()) {
                    this.resetBars();
                }
                return;
            }
            config = this.getPrimaryConfig();
            Intrinsics.checkNotNull(config);
        }
        this.applyTheme(config, b);
    }

    @Override
    public boolean isDarkMode() {
        return BuildConfig.isVkApp();
    }


}
