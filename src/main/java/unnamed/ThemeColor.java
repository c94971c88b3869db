/*
 * Pairs a background color with a text color, both as packed ARGB ints, and provides nine preset
 * pairs built once when the class loads. The light blue, amber and yellow presets use DARK_TEXT.
 * The rest use -1, which as an ARGB int is 0xFFFFFFFF, opaque white. Companion forwards to the
 * static getters, so Companion.getX() and getX() return the same shared instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.graphics.Color;

public final class ThemeColor {
    public static final ThemeColorCompanion Companion = new ThemeColorCompanion(null);
    /**
     * Must stay above the presets. Static initializers run in textual order and this is not a
     * compile-time constant, so moving it below would give those presets a text color of 0, fully
     * transparent.
     */
    private static final int DARK_TEXT = Color.parseColor("#151515");
    /**
     * parseColor gives #RRGGBB an alpha of 0xFF. A malformed string throws
     * IllegalArgumentException, which would make loading this class fail.
     */
    private static final ThemeColor LIGHT_BLUE = new ThemeColor(Color.parseColor("#A5E5F2"), DARK_TEXT);
    private static final ThemeColor AMBER = new ThemeColor(Color.parseColor("#FFB829"), DARK_TEXT);
    private static final ThemeColor YELLOW = new ThemeColor(Color.parseColor("#FFD91A"), DARK_TEXT);
    private static final ThemeColor ORANGE = new ThemeColor(Color.parseColor("#EB6A28"), -1);
    private static final ThemeColor GREEN = new ThemeColor(Color.parseColor("#05734E"), -1);
    private static final ThemeColor NAVY = new ThemeColor(Color.parseColor("#27326B"), -1);
    private static final ThemeColor PURPLE = new ThemeColor(Color.parseColor("#8E3C8E"), -1);
    private static final ThemeColor ROSE = new ThemeColor(Color.parseColor("#D55268"), -1);
    private static final ThemeColor CORAL = new ThemeColor(Color.parseColor("#FE5F50"), -1);
    private final int color;
    private final int textColor;

    /**
     * Kotlin-style companion holding no state. Each getter returns the matching static preset.
     */
    public static final class ThemeColorCompanion {
        private ThemeColorCompanion() {
        }

        /**
         * Ignores its marker argument. It exists so the Companion field can be built with null.
         */
        public ThemeColorCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final ThemeColor getLightBlue() {
            return ThemeColor.getLightBlue();
        }

        public final ThemeColor getYellow() {
            return ThemeColor.getYellow();
        }

        public final ThemeColor getOrange() {
            return ThemeColor.getOrange();
        }

        public final ThemeColor getAmber() {
            return ThemeColor.getAmber();
        }

        public final ThemeColor getGreen() {
            return ThemeColor.getGreen();
        }

        public final ThemeColor getNavy() {
            return ThemeColor.getNavy();
        }

        public final ThemeColor getPurple() {
            return ThemeColor.getPurple();
        }

        public final ThemeColor getRose() {
            return ThemeColor.getRose();
        }

        public final ThemeColor getCoral() {
            return ThemeColor.getCoral();
        }
    }

    /**
     * Stores both ints unchecked, so any value, including 0 (transparent), is accepted.
     */
    public ThemeColor(int color, int textColor) {
        this.color = color;
        this.textColor = textColor;
    }

    /**
     * Every call returns the same preset instance built at class load, never a new object.
     */
    public static final ThemeColor getLightBlue() {
        return LIGHT_BLUE;
    }

    public static final ThemeColor getYellow() {
        return YELLOW;
    }

    public static final ThemeColor getOrange() {
        return ORANGE;
    }

    public static final ThemeColor getAmber() {
        return AMBER;
    }

    public static final ThemeColor getGreen() {
        return GREEN;
    }

    public static final ThemeColor getNavy() {
        return NAVY;
    }

    public static final ThemeColor getPurple() {
        return PURPLE;
    }

    public static final ThemeColor getRose() {
        return ROSE;
    }

    public static final ThemeColor getCoral() {
        return CORAL;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getColor() {
        return this.color;
    }
}
