package unnamed;

//forwards primitive and text value queries to their helper classes
public final class ValueForwarders
{
    //forwards one long-bearing value query into `BoundedValues.readLong`
    public static final long computeLong(final java.lang.String key, final long defaultValue, final long min, final long max)
    {
        // No range check is done here; key, default, min and max reach BoundedValues unchanged, so
        // its result is returned as is.
        return BoundedValues.readLong(key, defaultValue, min, max);
    }

    //forwards one text value query into `PlainValues.readText`
    public static final String computeText(final java.lang.String key)
    {
        // Unlike the numeric and flag forms, text takes no default, so any fallback is decided
        // inside PlainValues.
        return PlainValues.readText(key);
    }

    //forwards one boolean value query into `BoundedValues.readFlag`
    public static final boolean computeFlag(final java.lang.String key, final boolean defaultValue)
    {
        return BoundedValues.readFlag(key, defaultValue);
    }

    //forwards one int-bearing value query into `BoundedValues.readInt`
    public static final int computeInt(final java.lang.String key, final int defaultValue, final int min, final int max)
    {
        return BoundedValues.readInt(key, defaultValue, min, max);
    }

    //forwards one default-value query into `PlainValues.readDefault`
    public static final int computeDefault()
    {
        return PlainValues.readDefault();
    }

    //forwards one long-bearing `(String,long,long,long,int,Object)` query into `BoundedValues.readLongWithDefaults`
    public static long computeLongWithTag(final String key, final long defaultValue, final long min, final long max, final int mask, final Object marker)
    {
        // mask and marker are passed through untouched; this class never reads them.
        return BoundedValues.readLongWithDefaults(key, defaultValue, min, max, mask, marker);
    }

    //forwards one int-bearing `(String,int,int,int,int,Object)` query into `BoundedValues.readIntWithDefaults`
    public static int computeIntWithTag(final String key, final int defaultValue, final int min, final int max, final int mask, final Object marker)
    {
        return BoundedValues.readIntWithDefaults(key, defaultValue, min, max, mask, marker);
    }
}
