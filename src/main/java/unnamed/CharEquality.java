/*
 * Decides whether two chars are equal, either exactly or, when ignoreCase is set, regardless of
 * case.
 */
package unnamed;

public class CharEquality extends p50 {
    public static final boolean charsMatch(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upper1 = Character.toUpperCase(char1);
            char upper2 = Character.toUpperCase(char2);
            // Compares the upper-case forms and then their lower-case forms, because some
            // characters only match after both conversions.
            return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2);
        }
    }
}
