/*
 * Parses a whitespace-separated style string into three integer codes: marker style, fill style
 * and position. parse normalizes and splits the text and builds an option set. fromOptionSet then
 * reads each code from that set against fixed token groups, and "auto" or "none" take precedence
 * over fill and bullet tokens.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.collect.g0;
import com.google.common.collect.n;
import com.google.common.collect.p;

import java.util.Set;
import java.util.regex.Pattern;

final class ListMarkerStyle {

  private static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
  private static final n<String> AUTO_NONE_VALUES = n.k("auto", "none");
  private static final n<String> BULLET_STYLE_VALUES = n.t("dot", "sesame", "circle");
  private static final n<String> FILL_STYLE_VALUES = n.k("filled", "open");
  private static final n<String> POSITION_VALUES = n.t("after", "before", "outside");

  /** -1 for "auto", 0 for "none", 1 circle, 2 dot, 3 sesame. */
  public final int markerStyle;
  /** 0 when not given, 1 filled, 2 open. */
  public final int fillStyle;
  /** 1 before, 2 after, -2 outside. */
  public final int position;

  private ListMarkerStyle(int markerStyle, int fillStyle, int position) {
    this.markerStyle = markerStyle;
    this.fillStyle = fillStyle;
    this.position = position;
  }

  private static ListMarkerStyle fromOptionSet(n<String> optionSet) {
    int position;
    // Any returned string other than "outside" or "after", including "before", gives position 1.
    switch (p.new__3(g0.if__3(POSITION_VALUES, optionSet), "outside")) {
      case "before":
      default:
        position = 1;
        break;
      case "outside":
        position = -2;
        break;
      case "after":
        position = 2;
        break;
    }

    Set<String> autoNoneValues = g0.if__3(AUTO_NONE_VALUES, optionSet);
    // When this set is non-empty the method returns here with fill style 0, so fill and bullet
    // tokens are ignored; "none" gives marker 0 and anything else gives -1.
    if (!autoNoneValues.isEmpty()) {
      String autoNone = autoNoneValues.iterator().next();
      int markerStyle;
      switch (autoNone) {
        case "none":
          markerStyle = 0;
          break;
        case "auto":
        default:
          markerStyle = -1;
          break;
      }

      return new ListMarkerStyle(markerStyle, 0, position);
    }

    Set<String> fillValues = g0.if__3(FILL_STYLE_VALUES, optionSet);
    Set<String> bulletValues = g0.if__3(BULLET_STYLE_VALUES, optionSet);
    // With no fill or bullet tokens either, the result equals the "auto" case: marker -1, fill 0.
    if (fillValues.isEmpty() && bulletValues.isEmpty()) {
      return new ListMarkerStyle(-1, 0, position);
    }

    int fillStyle;
    // Only "open" gives fill 2; every other returned string gives 1.
    switch (p.new__3(fillValues, "filled")) {
      case "open":
        fillStyle = 2;
        break;
      case "filled":
      default:
        fillStyle = 1;
        break;
    }

    int markerStyle;
    // "dot" gives 2, "sesame" gives 3, and any other returned string gives 1.
    switch (p.new__3(bulletValues, "circle")) {
      case "dot":
        markerStyle = 2;
        break;
      case "sesame":
        markerStyle = 3;
        break;
      case "circle":
      default:
        markerStyle = 1;
        break;
    }

    return new ListMarkerStyle(markerStyle, fillStyle, position);
  }

  public static ListMarkerStyle parse(String styleValue) {
    // A null input, or text that is empty after trimming and normalizing, yields null rather than
    // a default style.
    if (styleValue == null) {
      return null;
    }

    styleValue = TextNormalizer.normalize(styleValue.trim());

    if (styleValue.isEmpty()) {
      return null;
    }

    String[] tokens = TextUtils.split(styleValue, WHITESPACE_PATTERN);
    return fromOptionSet(n.for__2(tokens));
  }
}
