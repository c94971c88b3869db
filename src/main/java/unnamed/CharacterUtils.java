/*
 * Static helpers that pass whitespace checks, locale-aware uppercasing of a char and code point
 * width straight to CharacterLib.
 */
package unnamed;

import java.util.Locale;

public final class CharacterUtils extends CharEquality {

  public static boolean isWhitespace(char c) {
    return CharacterLib.isWhitespace(c);
  }

  public static String toUpperCase(char c, Locale locale) {
    return CharacterLib.toUpperCase(c, locale);
  }

  public static int charCount(int cp) {
    return CharacterLib.charCount(cp);
  }
}
