/*
 * Shortens strings longer than 16 characters to their first eight, a tilde, and their last eight.
 */
package unnamed;

public final class StringAbbreviator {

    public static String abbreviate(String input) {
        int halfAbbreviationLength = 8;
        int minimalLength = 2 * halfAbbreviationLength;
        if (input.length() <= minimalLength) {
            return input;
        }
        // For example, the 20-character "abcdefghijklmnopqrst" becomes "abcdefgh~mnopqrst".
        return input.substring(0, halfAbbreviationLength) + "~" + input.substring(input.length() - halfAbbreviationLength);
    }
}
