/*
 * Contract for a theme manager that applies a StatusNavBarConfig, optionally animated, reports
 * dark and light modes, accepts a theme name and accent color, and notifies registered listeners.
 * Its companion parses color strings after expanding short hex forms, and picks a light or dark
 * style for a color by luminance.
 */
package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.Locale;

public interface ThemeManager {
   Companion companion = Companion.INSTANCE;

   void addListener(ThemeListener listener);

   void applyTheme(StatusNavBarConfig state, boolean animated);

   boolean isDarkMode();

   boolean isLightTheme();

   void setThemeName(String value);

   void refresh();

   void setAccentColor(int color);

   interface ThemeListener {
      void onThemeChanged(StatusNavBarConfig state, boolean animated);
   }

   final class Companion {
      static final Companion INSTANCE = new Companion();

      private Companion() {
      }

      // Expands the short #RGB / #ARGB forms by doubling each digit, then upper-cases the result
      private final String normalizeColor(String color) {
         // Example: "#abc" has a hash and length 4, so each digit is doubled to give "#AABBCC"; a
         // seven-character "#aabbcc" is only upper-cased. An empty string throws at charAt.
         int start = color.charAt(0) == '#' ? 1 : 0;
         boolean shortWithHash = start != 0 && (color.length() == 4 || color.length() == 5);
         boolean shortWithoutHash = start == 0 && (color.length() == 3 || color.length() == 4);
         if (shortWithHash || shortWithoutHash) {
            StringBuilder builder = new StringBuilder();
            int length = color.length();
            for (int i = start; i < length; i++) {
               builder.append(color.charAt(i));
               builder.append(color.charAt(i));
            }
            // The hash is always put back, so "abc" also becomes "#AABBCC".
            color = "#" + builder;
         }
         return color.toUpperCase(Locale.ROOT);
      }

      public final int parseColor(String color) {
         return Color.parseColor(normalizeColor(color));
      }

      // "dark" for bright colors, "light" otherwise; 0 follows the current theme
      public final String styleFor(int color) {
         String light = "light";
         if (color == 0) {
            return !AppTheme.current().isLight() ? "dark" : light;
         }
         // Luminance 0.75 or above gives "dark", below gives "light"; white, with luminance 1.0,
         // gives "dark". A color of 0 falls back to the current app theme instead.
         return !(ColorUtils.calculateLuminance(color) < 0.75F) ? "dark" : light;
      }
   }
}
