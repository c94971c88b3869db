/*
 * Wraps one int value, 0 by default, and exposes eight style ids copied from LayoutRes2 when the
 * class initializes, reachable both through static getters and through the Companion instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class StyleRef {
    
    public static final Companion Companion;
    /**
     * Each style id is copied once, in the static initializer, from the LayoutRes2 field of the
     * same name.
     */
    private static final int chipStyleId;
    private static final int subtitleStyleId;
    private static final int badgeStyleId;
    private static final int cardStyleId;
    private static final int dividerStyleId;
    private static final int titleStyleId;
    private static final int buttonStyleId;
    private static final int iconStyleId;
    /**
     * Per-instance value, separate from the shared style ids.
     */
    private final int value;
    
    public StyleRef() {
        this(0, 1, null);
    }
    
    public StyleRef(final int value) {
        this.value = value;
    }

    public StyleRef(final int value, final int mask, final DefaultConstructorMarker marker) {
        // Mask bit 1 puts 0 in place of the given value; the no-argument constructor uses this
        // path, so new StyleRef() has value 0.
        this((mask & 1) != 0 ? 0 : value);
    }

    public static final int getIconStyleId() {
        return iconStyleId;
    }

    public static final int getChipStyleId() {
        return chipStyleId;
    }

    public static final int getTitleStyleId() {
        return titleStyleId;
    }

    public static final int getBadgeStyleId() {
        return badgeStyleId;
    }

    public static final int getCardStyleId() {
        return cardStyleId;
    }

    public static final int getDividerStyleId() {
        return dividerStyleId;
    }

    public static final int getButtonStyleId() {
        return buttonStyleId;
    }

    public static final int getSubtitleStyleId() {
        return subtitleStyleId;
    }
    
    public final int getValue() {
        return this.value;
    }
    
    static {
        // Class initialization runs this block once before any getter can return, so the Companion
        // getters, which call the static getters, see the copied ids.
        Companion = new Companion(null);
        chipStyleId = LayoutRes2.chipStyleId;
        subtitleStyleId = LayoutRes2.subtitleStyleId;
        badgeStyleId = LayoutRes2.badgeStyleId;
        cardStyleId = LayoutRes2.cardStyleId;
        dividerStyleId = LayoutRes2.dividerStyleId;
        titleStyleId = LayoutRes2.titleStyleId;
        buttonStyleId = LayoutRes2.buttonStyleId;
        iconStyleId = LayoutRes2.iconStyleId;
    }

    /**
     * Each getter forwards to the static getter of the same name, so both ways of access return
     * the same values.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public final int getIconStyleId() {
            return StyleRef.getIconStyleId();
        }

        public final int getChipStyleId() {
            return StyleRef.getChipStyleId();
        }

        public final int getTitleStyleId() {
            return StyleRef.getTitleStyleId();
        }

        public final int getBadgeStyleId() {
            return StyleRef.getBadgeStyleId();
        }

        public final int getCardStyleId() {
            return StyleRef.getCardStyleId();
        }

        public final int getDividerStyleId() {
            return StyleRef.getDividerStyleId();
        }

        public final int getButtonStyleId() {
            return StyleRef.getButtonStyleId();
        }

        public final int getSubtitleStyleId() {
            return StyleRef.getSubtitleStyleId();
        }
    }
}
