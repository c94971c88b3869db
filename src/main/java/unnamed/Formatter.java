/*
 * Turns a Format value into its string form.
 */
package unnamed;

public interface Formatter {
    String format(Format format);
}
