package unnamed;

/**
 * Raw style resource ids kept as integer constants.
 */
public final class StyleResourceIds {

    public static final int primaryStyleId = 2131886906;

    public static final int secondaryStyleId = 2131886740;
}
