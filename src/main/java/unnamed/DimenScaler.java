/*
 * Precomputes a table of integer sizes for 48 fixed keys, each multiplied by a factor chosen from
 * the screen's smaller side in density-independent units. The static block hands out the keys in
 * sequence. The constructor picks the factor and then fills the table through putDefaults and
 * putScaled, and getScaled looks values up by key. Each getInstance call builds a fresh table from
 * the given Context.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;

public class DimenScaler {
    /**
     * Key values come from nextKeyId in the order of the static block, not declaration order, so
     * DIMEN_KEY_1 is 0 and DIMEN_KEY_48 is 47; reordering that block renumbers them.
     */
    public static final int DIMEN_KEY_1;
    public static final int DIMEN_KEY_10;
    public static final int DIMEN_KEY_11;
    public static final int DIMEN_KEY_12;
    public static final int DIMEN_KEY_13;
    public static final int DIMEN_KEY_14;
    public static final int DIMEN_KEY_15;
    public static final int DIMEN_KEY_16;
    public static final int DIMEN_KEY_17;
    public static final int DIMEN_KEY_18;
    public static final int DIMEN_KEY_19;
    public static final int DIMEN_KEY_2;
    public static final int DIMEN_KEY_20;
    public static final int DIMEN_KEY_21;
    public static final int DIMEN_KEY_22;
    public static final int DIMEN_KEY_23;
    public static final int DIMEN_KEY_24;
    public static final int DIMEN_KEY_25;
    public static final int DIMEN_KEY_26;
    public static final int DIMEN_KEY_27;
    public static final int DIMEN_KEY_28;
    public static final int DIMEN_KEY_29;
    public static final int DIMEN_KEY_3;
    public static final int DIMEN_KEY_30;
    public static final int DIMEN_KEY_31;
    public static final int DIMEN_KEY_32;
    public static final int DIMEN_KEY_33;
    public static final int DIMEN_KEY_34;
    public static final int DIMEN_KEY_35;
    public static final int DIMEN_KEY_36;
    public static final int DIMEN_KEY_37;
    public static final int DIMEN_KEY_38;
    public static final int DIMEN_KEY_39;
    public static final int DIMEN_KEY_4;
    public static final int DIMEN_KEY_40;
    public static final int DIMEN_KEY_41;
    public static final int DIMEN_KEY_42;
    public static final int DIMEN_KEY_43;
    public static final int DIMEN_KEY_44;
    public static final int DIMEN_KEY_45;
    public static final int DIMEN_KEY_46;
    public static final int DIMEN_KEY_47;
    public static final int DIMEN_KEY_48;
    public static final int DIMEN_KEY_5;
    public static final int DIMEN_KEY_6;
    public static final int DIMEN_KEY_7;
    public static final int DIMEN_KEY_8;
    public static final int DIMEN_KEY_9;
    /**
     * Counter behind nextKeyId, read only during static initialisation.
     */
    private static int nextKey = 0;
    /**
     * Maps each key to its final pixel value; it is filled once in the constructor and not changed
     * afterwards.
     */
    private final SparseIntArray scaledValues = new SparseIntArray();
    /**
     * Screen factor of 1, 1.2 or 2; it must be set before putDefaults runs, since putScaled reads
     * it.
     */
    private final float scale;

    static {
        DIMEN_KEY_1 = nextKeyId();
        DIMEN_KEY_2 = nextKeyId();
        DIMEN_KEY_3 = nextKeyId();
        DIMEN_KEY_4 = nextKeyId();
        DIMEN_KEY_5 = nextKeyId();
        DIMEN_KEY_6 = nextKeyId();
        DIMEN_KEY_7 = nextKeyId();
        DIMEN_KEY_8 = nextKeyId();
        DIMEN_KEY_9 = nextKeyId();
        DIMEN_KEY_10 = nextKeyId();
        DIMEN_KEY_11 = nextKeyId();
        DIMEN_KEY_12 = nextKeyId();
        DIMEN_KEY_13 = nextKeyId();
        DIMEN_KEY_14 = nextKeyId();
        DIMEN_KEY_15 = nextKeyId();
        DIMEN_KEY_16 = nextKeyId();
        DIMEN_KEY_17 = nextKeyId();
        DIMEN_KEY_18 = nextKeyId();
        DIMEN_KEY_19 = nextKeyId();
        DIMEN_KEY_20 = nextKeyId();
        DIMEN_KEY_21 = nextKeyId();
        DIMEN_KEY_22 = nextKeyId();
        DIMEN_KEY_23 = nextKeyId();
        DIMEN_KEY_24 = nextKeyId();
        DIMEN_KEY_25 = nextKeyId();
        DIMEN_KEY_26 = nextKeyId();
        DIMEN_KEY_27 = nextKeyId();
        DIMEN_KEY_28 = nextKeyId();
        DIMEN_KEY_29 = nextKeyId();
        DIMEN_KEY_30 = nextKeyId();
        DIMEN_KEY_31 = nextKeyId();
        DIMEN_KEY_32 = nextKeyId();
        DIMEN_KEY_33 = nextKeyId();
        DIMEN_KEY_34 = nextKeyId();
        DIMEN_KEY_35 = nextKeyId();
        DIMEN_KEY_36 = nextKeyId();
        DIMEN_KEY_37 = nextKeyId();
        DIMEN_KEY_38 = nextKeyId();
        DIMEN_KEY_39 = nextKeyId();
        DIMEN_KEY_40 = nextKeyId();
        DIMEN_KEY_41 = nextKeyId();
        DIMEN_KEY_42 = nextKeyId();
        DIMEN_KEY_43 = nextKeyId();
        DIMEN_KEY_44 = nextKeyId();
        DIMEN_KEY_45 = nextKeyId();
        DIMEN_KEY_46 = nextKeyId();
        DIMEN_KEY_47 = nextKeyId();
        DIMEN_KEY_48 = nextKeyId();
    }

    private DimenScaler(Context context) {
        // One ViewLayoutUtils instance from the same Context serves every layoutUtils.scale call
        // in putDefaults.
        final ViewLayoutUtils viewLayoutUtils = ViewLayoutUtils.from(context);
        final DisplayMetrics metrics = ViewLayoutUtils.getMetrics(context);
        // @formatter:off
        if (metrics.heightPixels <= 0 || metrics.widthPixels <= 0) {
            // Zero or negative pixel sizes skip the size check and use factor 1; the table is
            // still filled, so getScaled works either way.
            scale = 1;
            putDefaults(viewLayoutUtils);
            return;
        }
        // @formatter:on
        // @formatter:off
        float w = Math.min((float) metrics.widthPixels / metrics.density, (float) metrics.heightPixels / metrics.density);
        // Width and height are divided by density to get dp, and the smaller side decides, so
        // rotation does not change the factor. Example: 1600 x 2560 px at density 2 gives 800 dp,
        // factor 2; 1200 x 1920 at density 2 gives 600, factor 1.2; 1080 x 1920 at density 3 gives
        // 360, factor 1.
        scale = w >= 720 ? 2 : w >= 600 ? 1.2f : 1;
        // @formatter:on
        putDefaults(viewLayoutUtils);
    }

    // @formatter:off
    private void putDefaults(ViewLayoutUtils layoutUtils) {
        // Sets all 48 keys, out of numeric order. Some raw values first go through
        // layoutUtils.scale and others are used as given, and every one is then multiplied by the
        // factor in putScaled. A key left out here would read back as 0.
        putScaled(DIMEN_KEY_1, layoutUtils.scale(200));
        putScaled(DIMEN_KEY_2, layoutUtils.scale(1));
        putScaled(DIMEN_KEY_3, layoutUtils.scale(4));
        putScaled(DIMEN_KEY_4, 1);
        putScaled(DIMEN_KEY_5, 18);
        putScaled(DIMEN_KEY_6, layoutUtils.scale(16));
        putScaled(DIMEN_KEY_7, layoutUtils.scale(8));
        putScaled(DIMEN_KEY_8, layoutUtils.scale(6));
        putScaled(DIMEN_KEY_9, layoutUtils.scale(2));
        putScaled(DIMEN_KEY_10, layoutUtils.scale(48));
        putScaled(DIMEN_KEY_11, layoutUtils.scale(6));
        putScaled(DIMEN_KEY_12, layoutUtils.scale(6));
        putScaled(DIMEN_KEY_13, layoutUtils.scale(14));
        putScaled(DIMEN_KEY_14, layoutUtils.scale(20));
        putScaled(DIMEN_KEY_15, layoutUtils.scale(27));
        putScaled(DIMEN_KEY_16, 22);
        putScaled(DIMEN_KEY_17, 2);
        putScaled(DIMEN_KEY_18, 16);
        putScaled(DIMEN_KEY_19, 3);
        putScaled(DIMEN_KEY_20, 16);
        putScaled(DIMEN_KEY_21, layoutUtils.scale(6));
        putScaled(DIMEN_KEY_22, layoutUtils.scale(2));
        putScaled(DIMEN_KEY_23, 1);
        putScaled(DIMEN_KEY_24, layoutUtils.scale(3));
        putScaled(DIMEN_KEY_26, 16);
        putScaled(DIMEN_KEY_47, 14);
        putScaled(DIMEN_KEY_25, 1);
        putScaled(DIMEN_KEY_27, 2);
        putScaled(DIMEN_KEY_28, 2);
        putScaled(DIMEN_KEY_29, layoutUtils.scale(32));
        putScaled(DIMEN_KEY_30, layoutUtils.scale(16));
        putScaled(DIMEN_KEY_32, layoutUtils.scale(2));
        putScaled(DIMEN_KEY_33, 16);
        putScaled(DIMEN_KEY_35, 16);
        putScaled(DIMEN_KEY_36, 2);
        putScaled(DIMEN_KEY_37, 14);
        putScaled(DIMEN_KEY_34, 22);
        putScaled(DIMEN_KEY_40, 16);
        putScaled(DIMEN_KEY_41, 16);
        putScaled(DIMEN_KEY_38, layoutUtils.scale(4));
        putScaled(DIMEN_KEY_39, layoutUtils.scale(8));
        putScaled(DIMEN_KEY_42, layoutUtils.scale(100));
        putScaled(DIMEN_KEY_43, layoutUtils.scale(32));
        putScaled(DIMEN_KEY_44, layoutUtils.scale(136));
        putScaled(DIMEN_KEY_45, layoutUtils.scale(156));
        putScaled(DIMEN_KEY_31, layoutUtils.scale(24));
        putScaled(DIMEN_KEY_46, layoutUtils.scale(10));
        putScaled(DIMEN_KEY_48, layoutUtils.scale(40));
    }
    // @formatter:on

    private static int nextKeyId() {
        // Post-increment returns the current counter, so keys start at 0 and rise by one per call.
        return nextKey++;
    }

    /**
     * Truncates toward zero after multiplying: at factor 1.2, 18 becomes 21 (21.6) and 27 becomes
     * 32 (32.4). A second put for the same key would replace the first.
     */
    private void putScaled(int key, int value) {
        scaledValues.put(key, (int) ((float) value * scale));
    }

    /**
     * Builds a new instance on each call with no caching, so each call redoes the metrics lookup
     * and all 48 puts.
     */
    public static DimenScaler getInstance(Context context) {
        return new DimenScaler(context);
    }

    /**
     * Returns the stored value for one of this class's keys, or 0 for any other key, since
     * SparseIntArray.get defaults to 0.
     */
    public int getScaled(int dimenKey) {
        return scaledValues.get(dimenKey);
    }
}
