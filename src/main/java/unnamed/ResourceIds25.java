/*
 * Holds four fixed integer identifiers as compile-time constants that callers inline.
 */
package unnamed;

public final class ResourceIds25 {
    public static final int primaryId = 2131558763;
    public static final int secondaryId = 2131558765;
    public static final int tertiaryId = 2131558755;
    public static final int rootId = 2131558492;
}
