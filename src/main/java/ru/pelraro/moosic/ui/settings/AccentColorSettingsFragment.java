/*
 * Settings screen that lets the user pick an accent color. buildItems returns a list with one
 * radio group whose entries are the themes sharing the current theme's light or dark mode, in the
 * order ThemeWrapper.Theme.values() declares them. Choosing an entry applies that theme through
 * the app's ThemeWrapper and records a settings tap for accent_color.
 */
package ru.pelraro.moosic.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.ui.ThemeWrapper;

import unnamed.App2;
import unnamed.ClickTarget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingsDsl;
import unnamed.SettingsItem;
import unnamed.ThemeAccentItem;
import kotlin.Unit;

public final class AccentColorSettingsFragment extends BaseSettingsFragment{

    public static final Companion Companion = new Companion(null);

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setTitle(R.string.app_accent_color_block_title);
    }

    @Override
    public List<SettingsItem> buildItems() {
        return SettingsDsl.settings((SettingsListBuilder settingsList) -> {
            Intrinsics.checkNotNullParameter(settingsList, "$this$settings");
            settingsList.addRadioGroup((SettingsRadioGroupBuilder<ThemeAccentItem> radioGroup) -> {
                Intrinsics.checkNotNullParameter(radioGroup, "$this$radioGroup");
                // Runs when an entry is chosen: the theme is applied first, then the tap is
                // tracked, and the lambda returns Unit as the listener expects.
                radioGroup.setOnItemChosen((ThemeAccentItem item) -> {
                    Intrinsics.checkNotNullParameter(item, "item");
                    App2.getApp().getThemeWrapper().setTheme(item.getTheme());
                    App2.getAnalytics().getMainTapEvents().trackSettingsTap(ClickTarget.accent_color);
                    return Unit.INSTANCE;
                });
                // Only accents that match the current light/dark mode are offered
                ThemeWrapper.Theme[] themes = ThemeWrapper.Theme.values();
                ArrayList<ThemeWrapper.Theme> list = new ArrayList<>();
                for (ThemeWrapper.Theme theme : themes) {
                    // The current theme is read for each candidate at build time, so a later
                    // change of mode only shows once buildItems runs again. Example: with a dark
                    // current theme, only themes whose isDarkMode() is true are kept.
                    if (theme.isDarkMode() == App2.getApp().getThemeWrapper().getCurrentTheme().isDarkMode()) {
                        list.add(theme);
                    }
                }
                for (ThemeWrapper.Theme theme : list) {
                    // Each entry gets its own builder set to the loop's theme; without setTheme
                    // the builder would fall back to DEFAULT_DARK.
                    radioGroup.addAccentColorItem((ChangeAccentColorBuilder builder) -> {
                        Intrinsics.checkNotNullParameter(builder, "$this$changeAccentColor");
                        builder.setTheme(theme);
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the fragment with no arguments, since everything the screen shows is read from
         * the app at build time.
         */
        public final AccentColorSettingsFragment newInstance() {
            return new AccentColorSettingsFragment();
        }
    }
}
