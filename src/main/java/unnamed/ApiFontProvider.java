/*
 * Builds Typeface objects with the android.graphics.fonts API: from one font resource, from font
 * files opened through a content provider, or from a parsed family of font resources. The two
 * multi-font paths collect Font objects into one FontFamily.Builder, which the first font that
 * loads creates, then wrap the family in a CustomFallbackBuilder with a style taken from the
 * flags. A font that fails with IOException is skipped. When no font loads, or any other Exception
 * occurs, the method returns null. selectFontInfo is overridden only to refuse use.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class ApiFontProvider extends FontProviderBase {
    @Override
    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        try {
            // Any Exception while building the font is caught below and becomes null; the typeface
            // takes its style from the font itself, not from a style argument.
            Font build = new Font.Builder(resources, i).build();
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(build).build()).setStyle(build.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontProvider.FontInfo[] fontInfoArr, int i) {
        Typeface typeface = null;
        FontFamily.Builder builder = null;
        boolean z = false;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            for (FontProvider.FontInfo fontInfo : fontInfoArr) {
                try {
                    // Opens each font read-only through the content resolver; the cancellation
                    // signal lets the caller abort the open.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.getUri(), "r", cancellationSignal);
                    if (openFileDescriptor != null) {
                        try {
                            Font build = new Font.Builder(openFileDescriptor).setWeight(fontInfo.getWeight()).setSlant(fontInfo.isItalic() ? 1 : 0).setTtcIndex(fontInfo.getTtcIndex()).build();
                            // The first font that loads creates the family builder, because
                            // FontFamily.Builder needs one font to start; later fonts are added to
                            // it.
                            if (builder == null) {
                                builder = new FontFamily.Builder(build);
                            } else {
                                builder.addFont(build);
                            }
                        } catch (Throwable th) {
                            // On any failure the descriptor is closed before rethrowing, with a
                            // close error attached as suppressed; an IOException rethrown here is
                            // caught by the per-entry handler, so that file is skipped.
                            if (openFileDescriptor != null) {
                                try {
                                    openFileDescriptor.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                    }
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                } catch (IOException unused) {
                }
            }
            // Null when every entry failed or the array was empty.
            if (builder == null) {
                return null;
            }
            // Bit 1 of the style flags i selects bold (700, else normal 400) and bit 2 selects
            // italic; e.g. 3 gives weight 700 with italic slant, 0 gives 400 upright.
            if ((i & 1) != 0) {
                z = true;
            }
            int i2 = z ? 700 : FontStyle.FONT_WEIGHT_NORMAL;
            boolean z2 = true;
            if ((i & 2) == 0) {
                z2 = false;
            }
            FontStyle fontStyle = new FontStyle(i2, z2 ? 1 : 0);
            Typeface.CustomFallbackBuilder style = new Typeface.CustomFallbackBuilder(builder.build()).setStyle(fontStyle);
            Typeface build2 = style.build();
            return build2;
        } catch (Exception unused2) {
            return typeface;
        }
    }

    @Override
    public Typeface createFromFontFamily(Context context, FontResourceParser.FontFamilyArray fontFamilyArray, Resources resources, int i) {
        Typeface typeface = null;
        FontFamily.Builder builder = null;
        boolean z = false;
        try {
            for (FontResourceParser.FontFileEntry fontFileEntry : fontFamilyArray.getFamilies()) {
                try {
                    // Same as the content-provider path, but it reads from resources and also
                    // applies the entry's variation settings; a font that throws IOException is
                    // left out.
                    Font build = new Font.Builder(resources, fontFileEntry.getResourceId()).setWeight(fontFileEntry.getWeight()).setSlant(fontFileEntry.isItalic() ? 1 : 0).setTtcIndex(fontFileEntry.getTtcIndex()).setFontVariationSettings(fontFileEntry.getVariationSettings()).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    } else {
                        builder.addFont(build);
                    }
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            if ((i & 1) != 0) {
                z = true;
            }
            int i2 = z ? 700 : FontStyle.FONT_WEIGHT_NORMAL;
            boolean z2 = true;
            if ((i & 2) == 0) {
                z2 = false;
            }
            FontStyle fontStyle = new FontStyle(i2, z2 ? 1 : 0);
            Typeface.CustomFallbackBuilder style = new Typeface.CustomFallbackBuilder(builder.build()).setStyle(fontStyle);
            Typeface build2 = style.build();
            return build2;
        } catch (Exception unused2) {
            return typeface;
        }
    }

    @Override
    protected FontProvider.FontInfo selectFontInfo(FontProvider.FontInfo[] fontInfoArr, int i) {
        // Always throws, so callers of this provider must use the builder-based methods instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
