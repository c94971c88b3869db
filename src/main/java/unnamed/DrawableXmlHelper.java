/*
 * Static pass-throughs to the Drawable and TypedArray XML calls, each forwarding its arguments
 * unchanged and returning the platform result.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableXmlHelper {
    public static void inflateDrawable(
            Drawable drawable,
            Resources resources,
            XmlPullParser parser,
            AttributeSet attrs,
            Resources.Theme theme
    ) throws IOException, XmlPullParserException {
        drawable.inflate(resources, parser, attrs, theme);
    }

    public static int getChangingConfigurations(TypedArray typedArray) {
        // Returns the bitmask of configuration changes that can alter the attribute values held by
        // this TypedArray.
        return typedArray.getChangingConfigurations();
    }

    public static Drawable createFromXml(
            Resources resources,
            XmlPullParser parser,
            AttributeSet attrs,
            Resources.Theme theme
    ) throws IOException, XmlPullParserException {
        // The parser must already sit on the drawable's start tag; that tag's name picks which
        // Drawable subclass gets created.
        return Drawable.createFromXmlInner(resources, parser, attrs, theme);
    }
}
