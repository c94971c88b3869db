/*
 * Three named style constants; as static final ints they are inlined into callers at compile time.
 */
package unnamed;

public final class StyleResources {
    public static final int StyleAppTheme = 2131952615;
    public static final int StyleButton = 2131952633;
    public static final int StyleDialog = 2131952636;
}
