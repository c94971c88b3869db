package unnamed;

/**
 * Three login choices, with ordinals 0 to 2 in declaration order.
 */
public enum LoginMethod {
    NONE,
    NATIVE,
    WEB
}
