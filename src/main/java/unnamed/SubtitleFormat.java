/*
 * Parses an SSA "Format:" line into the column positions of its start, end, style and text fields,
 * plus the total field count.
 */
package unnamed;

import android.text.TextUtils;

/** Represents a SSA subtitle format line. */
final class SubtitleFormat {

  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;

  private SubtitleFormat(
      int startTimeIndex, int endTimeIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startTimeIndex;
    this.endIndex = endTimeIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  /**
   * Returns null if the start, end or text field is missing.
   */
  public static SubtitleFormat parse(String formatLine) {
    Preconditions.checkArgument(formatLine.startsWith("Format:"));
    // Drops the seven-character "Format:" prefix and splits the rest on commas.
    String[] fields = TextUtils.split(formatLine.substring(7), ",");

    int startTimeIndex = -1;
    int endTimeIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    for (int i = 0; i < fields.length; i++) {
      // Names match after trimming and lowercasing. For "Format: Layer, Start, End, Style, Text"
      // this gives start 1, end 2, style 3, text 4 and fieldCount 5. A repeated name keeps its
      // last position.
      switch (Util.toLowerInvariant(fields[i].trim())) {
        case "start":
          startTimeIndex = i;
          break;
        case "end":
          endTimeIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        default:
          break;
      }
    }
    // A missing Style column still yields a format, with styleIndex left at -1.
    return startTimeIndex != -1
        && endTimeIndex != -1
        && textIndex != -1
        ? new SubtitleFormat(startTimeIndex, endTimeIndex, styleIndex, textIndex, fields.length)
        : null;
  }
}
