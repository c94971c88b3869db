/*
 * Defines nine fixed accent palettes, each a base theme color with a dark flag and three paired
 * colors, and picks one for a photo. When the photo's accent color is ready, the companion picks
 * the palette with the nearest hue on the color wheel. Otherwise it picks by the photo's id modulo
 * the list size, so a photo keeps the same palette. getPairedColor then picks one paired color
 * from that palette by id in the same way. The list is static and shared, and its first entry
 * serves as the default.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.Photo;

public final class PhotoColorPalette {
    public static final Companion2 Companion = new Companion2(null);
    private static final PhotoColorPalette DEFAULT;
    /**
     * Order matters: id-based picks index into this list, and entry 0 (coral) becomes DEFAULT.
     */
    private static final ArrayList<PhotoColorPalette> COLORS = CollectionsKt.arrayListOf(new PhotoColorPalette(ThemeColor.Companion.getCoral(), false, CollectionsKt.arrayListOf(ThemeColor.Companion.getNavy(), ThemeColor.Companion.getYellow(), ThemeColor.Companion.getLightBlue())), new PhotoColorPalette(ThemeColor.Companion.getOrange(), false, CollectionsKt.arrayListOf(ThemeColor.Companion.getGreen(), ThemeColor.Companion.getLightBlue(), ThemeColor.Companion.getYellow())), new PhotoColorPalette(ThemeColor.Companion.getAmber(), true, CollectionsKt.arrayListOf(ThemeColor.Companion.getGreen(), ThemeColor.Companion.getPurple(), ThemeColor.Companion.getRose())), new PhotoColorPalette(ThemeColor.Companion.getYellow(), true, CollectionsKt.arrayListOf(ThemeColor.Companion.getGreen(), ThemeColor.Companion.getOrange(), ThemeColor.Companion.getRose())), new PhotoColorPalette(ThemeColor.Companion.getGreen(), false, CollectionsKt.arrayListOf(ThemeColor.Companion.getLightBlue(), ThemeColor.Companion.getYellow(), ThemeColor.Companion.getPurple())), new PhotoColorPalette(ThemeColor.Companion.getLightBlue(), true, CollectionsKt.arrayListOf(ThemeColor.Companion.getGreen(), ThemeColor.Companion.getPurple(), ThemeColor.Companion.getRose())), new PhotoColorPalette(ThemeColor.Companion.getNavy(), false, CollectionsKt.arrayListOf(ThemeColor.Companion.getLightBlue(), ThemeColor.Companion.getYellow(), ThemeColor.Companion.getCoral())), new PhotoColorPalette(ThemeColor.Companion.getPurple(), false, CollectionsKt.arrayListOf(ThemeColor.Companion.getLightBlue(), ThemeColor.Companion.getAmber(), ThemeColor.Companion.getRose())), new PhotoColorPalette(ThemeColor.Companion.getRose(), false, CollectionsKt.arrayListOf(ThemeColor.Companion.getNavy(), ThemeColor.Companion.getYellow(), ThemeColor.Companion.getGreen())));
    private final ThemeColor color;
    private final boolean isDark;
    private final List<ThemeColor> pairedColors;
    /**
     * HSV of the base color, computed once in the constructor; hue in index 0 drives palette
     * matching.
     */
    private final float[] hsv;

    public final ThemeColor getColor() {
        return this.color;
    }

    public final float[] getHsv() {
        return this.hsv;
    }

    public final boolean isDark() {
        return this.isDark;
    }

    public final List<ThemeColor> getPairedColors() {
        return this.pairedColors;
    }

    static {
        Object obj = COLORS.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, "COLORS[0]");
        // Runs after COLORS is built, so the default is the first palette in the list.
        DEFAULT = (PhotoColorPalette) obj;
    }

    public PhotoColorPalette(ThemeColor themeColor, boolean z, List<ThemeColor> list) {
        Intrinsics.checkNotNullParameter(themeColor, "color");
        Intrinsics.checkNotNullParameter(list, "pairedColors");
        this.color = themeColor;
        this.hsv = new float[3];
        // Converts the theme color to hue, saturation and value, with hue in degrees from 0 up to
        // 360.
        Color.colorToHSV(themeColor.getColor(), this.hsv);
        this.isDark = z;
        this.pairedColors = list;
    }

    public static final PhotoColorPalette getDefaultPalette() {
        return DEFAULT;
    }

    /**
     * Returns the shared static list itself, so every caller sees the same instance.
     */
    public static final ArrayList getAllColors() {
        return COLORS;
    }

    public static final class Companion2 {
        public final ArrayList<PhotoColorPalette> getColors() {
            return PhotoColorPalette.getAllColors();
        }

        private Companion2() {
        }

        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PhotoColorPalette getColorForPhoto(Photo photo) {
            PhotoColorPalette photoColorPalette;
            Intrinsics.checkNotNullParameter(photo, "photo");
            if (!photo.getAccentColorReady()) {
                // Id-based pick. For example, id -7 gives 7 % 9 = 7, the purple palette.
                photoColorPalette = getColors().get((int) (Math.abs(photo.get_id()) % ((long) getColors().size())));
                Intrinsics.checkNotNullExpressionValue(photoColorPalette, "COLORS[(photo._id.absolu\u2026e % COLORS.size).toInt()]");
            } else {
                float[] fArr = new float[3];
                Color.colorToHSV(photo.getAccentColor(), fArr);
                Iterator<PhotoColorPalette> it = getColors().iterator();
                // f holds the smallest hue distance so far and i3 its index. The comparison is
                // strict, so on a tie the earlier palette wins.
                float f = Float.MAX_VALUE;
                int i2 = 0;
                int i3 = 0;
                // pick the palette whose hue is closest to the photo's accent hue
                while (it.hasNext()) {
                    Object next = it.next();
                    int i4 = i2 + 1;
                    // Throws if the running index counter wraps negative.
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    float abs = Math.abs(((PhotoColorPalette) next).getHsv()[0] - fArr[0]);
                    // Measures distance around the color wheel. Hues 350 and 10 differ by 340, so
                    // the shorter way gives 20.
                    abs = Math.min(abs, 360.0f - abs);
                    if (abs < f) {
                        i3 = i2;
                        f = abs;
                    }
                    i2 = i4;
                }
                photoColorPalette = getColors().get(i3);
                Intrinsics.checkNotNullExpressionValue(photoColorPalette, "COLORS[resultIndex]");
            }
            return photoColorPalette;
        }

        public final PhotoColorPalette getDefault() {
            return PhotoColorPalette.getDefaultPalette();
        }

        public final ThemeColor getPairedColor(Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            List<ThemeColor> pairedColors = getColorForPhoto(photo).getPairedColors();
            // Reuses the id to pick among the palette's paired colors. For example, id 10 with
            // three paired colors gives index 1, the second one.
            return pairedColors.get((int) (Math.abs(photo.get_id()) % ((long) pairedColors.size())));
        }
    }
}
