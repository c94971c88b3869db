/*
 * Static helpers that read Android XML attribute values from a TypedArray and supply defaults. The
 * OrFallback methods read a primary index and, when it has no value, a secondary index. The
 * IfPresent methods and the two color readers first ask the raw XmlPullParser whether the
 * attribute is written in the android namespace, and only then read the TypedArray.
 * obtainStyledAttributes builds the TypedArray these methods read from, with or without a theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class AttrReader {
    /**
     * The inner call runs first and its result becomes the default of the outer one. The order is
     * the primary index, then fallbackIndex, then defaultValue, and both indexes are always read.
     */
    public static int resolveResourceId(TypedArray a, int index, int fallbackIndex, int defaultValue){
        return a.getResourceId(index, a.getResourceId(fallbackIndex, defaultValue));
    }

    /**
     * getDrawable yields null for an index with no value, so a null here moves on to
     * fallbackIndex. The result is null when neither index holds a drawable.
     */
    public static Drawable getDrawableOrFallback(TypedArray a, int index, int fallbackIndex) {
        Drawable value = a.getDrawable(index);
        if (value == null) {
            value = a.getDrawable(fallbackIndex);
        }
        return value;
    }

    public static String getStringOrFallback(TypedArray a, int index, int fallbackIndex) {
        String value = a.getString(index);
        if (value == null) {
            value = a.getString(fallbackIndex);
        }
        return value;
    }

    /**
     * This uses the same nesting as resolveResourceId. If the primary index is missing and
     * fallbackIndex holds 4, the result is 4 whatever fallbackValue is.
     */
    public static int getIntOrFallback(TypedArray a, int index, int fallbackIndex,  int fallbackValue){
        return a.getInt(index, a.getInt(fallbackIndex, fallbackValue));
    }

    /**
     * Presence is judged from the parser, not the TypedArray. A value supplied only by a style or
     * theme is ignored and fallbackValue comes back.
     */
    public static int getResourceIdIfPresent(TypedArray a, XmlPullParser parser, String attrName, int index, int fallbackValue){
        if (!hasAttribute(parser, attrName)) {
            return fallbackValue;
        }
        return a.getResourceId(index, fallbackValue);
    }

    public static int getIntIfPresent(TypedArray a, XmlPullParser parser, String attrName, int attrIndex, int fallbackValue){
        if (!hasAttribute(parser, attrName)) {
            return fallbackValue;
        }
        return a.getInt(attrIndex, fallbackValue);
    }

    /**
     * Only attributes in the android resource namespace are seen. An attribute of the same name in
     * another namespace counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        String value = parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName);
        return value != null;
    }

    /**
     * Returns null both when the attribute is not written and when peekValue finds nothing at
     * attrIndex.
     */
    public static TypedValue peekValueIfPresent(TypedArray a, XmlPullParser parser, String attrName, int attrIndex){
        if (!hasAttribute(parser, attrName)) {
            return null;
        } else {
            return a.peekValue(attrIndex);
        }
    }

    public static boolean getBooleanIfPresent(TypedArray a, XmlPullParser parser, String attrName, int attrIndex, boolean fallbackValue){
        if (!hasAttribute(parser, attrName)) {
            return fallbackValue;
        } else{
            return a.getBoolean(attrIndex, fallbackValue);
        }
    }

    public static CharSequence getTextOrFallback(TypedArray a, int index, int fallbackIndex){
        CharSequence value = a.getText(index);
        if(value == null){
            value = a.getText(fallbackIndex);
        }
        return value;
    }

    /**
     * An inline color literal is wrapped directly, and any other value is inflated from its
     * resource id with the theme. When the attribute is absent or inflation returns null, defValue
     * is wrapped as a plain color.
     */
    public static ComplexColor getComplexColor(TypedArray a, XmlPullParser parser, Resources.Theme theme, String attrName, int index, int defValue){
        if(hasAttribute(parser, attrName)){
            TypedValue value = new TypedValue();
            a.getValue(index, value);
            if(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT){
                return ComplexColor.ofColor(value.data);
            }
            int id = a.getResourceId(index, 0);
            ComplexColor result = ComplexColor.inflate(a.getResources(), id, theme);
            if(result != null){
                return result;
            }
        }
        return ComplexColor.ofColor(defValue);
    }

    public static boolean getBooleanOrFallback(TypedArray a, int index, int fallbackIndex, boolean fallbackValue){
        return a.getBoolean(index, a.getBoolean(fallbackIndex, fallbackValue));
    }

    /**
     * The index actually read is the one passed as fallbackIndex, with no second lookup. An absent
     * attribute yields null.
     */
    public static String getStringIfPresent(TypedArray a, XmlPullParser parser, String attrName, int fallbackIndex){
        if(!hasAttribute(parser, attrName)){
            return null;
        }
        return a.getString(fallbackIndex);
    }

    public static float getFloatIfPresent(TypedArray a, XmlPullParser parser, String attrName, int attrIndex, float defaultValue){
        if(!hasAttribute(parser, attrName)){
            return defaultValue;
        }
        return a.getFloat(attrIndex, defaultValue);
    }

    /**
     * Without a theme, Resources.obtainAttributes reads the set with no theme resolution. With a
     * theme, theme.obtainStyledAttributes also applies theme values, with no default style
     * attribute or resource.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrsId){
        if(theme == null){
            return resources.obtainAttributes(set, attrsId);
        } else{
            return theme.obtainStyledAttributes(set, attrsId, 0, 0);
        }
    }

    public static int getThemeAttrOrDefault(Context context, int attrId, int defaultValue){
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attrId, value, true);
        if(value.resourceId != 0){
            return attrId;
        } else{
            return defaultValue;
        }
    }

    public static CharSequence[] getTextArrayOrFallback(TypedArray a, int index, int fallbackIndex){
        CharSequence[] textArray = a.getTextArray(index);
        if(textArray == null){
            textArray = a.getTextArray(fallbackIndex);
        }
        return textArray;
    }

    /**
     * Returns null when the attribute is absent. A value still pointing at a theme attribute
     * throws, an inline color becomes a single-color list, and anything else is inflated from its
     * resource id with the theme.
     */
    public static ColorStateList getColorStateListIfPresent(TypedArray a, XmlPullParser parser, Resources.Theme theme, String attrName, int index){
        if(hasAttribute(parser, attrName)){
            TypedValue value = new TypedValue();
            a.getValue(index, value);
            if(value.type == TypedValue.TYPE_ATTRIBUTE){
                throw new UnsupportedOperationException("Failed to resolve attribute at index " + index
                        + ": " + value);
            }
            if(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT){
                return toColorStateList(value);
            }
            return ColorStateListInflater.inflate(a.getResources(), a.getResourceId(index, 0), theme);
        } else{
            return null;
        }
    }

    private static ColorStateList toColorStateList(TypedValue value) {
        return ColorStateList.valueOf(value.data);
    }

    /**
     * An absent attribute returns defValue without touching the TypedArray. Otherwise getColor
     * falls back to defValue only when the index is empty.
     */
    public static int getColorIfPresent(TypedArray a, XmlPullParser parser, String attrName, int index, int defValue){
        if(!hasAttribute(parser, attrName)){
            return defValue;
        }
        return a.getColor(index, defValue);
    }
}
