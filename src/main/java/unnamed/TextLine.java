/*
 * A line of text with its ascent and descent, matched against strings ignoring case and one
 * trailing carriage return.
 */
package unnamed;

public class TextLine {
    private final String text;
    public final float descent;
    public final float ascent;
    private static String lineEndingSuffix = "\r";

    public TextLine(String text, float ascent, float descent) {
        this.text = text;
        this.descent = descent;
        this.ascent = ascent;
    }

    public boolean matchesText(String text) {
        if (this.text.equalsIgnoreCase(text)) {
            return true;
        }
        if (this.text.endsWith(lineEndingSuffix)) {
            // This drops exactly one character, matching the one-character suffix; a longer suffix
            // would need a matching length here. For example, Total followed by a carriage return
            // matches total.
            String subText = this.text.substring(0, this.text.length() - 1);
            return subText.equalsIgnoreCase(text);
        } else {
            return false;
        }
    }
}
