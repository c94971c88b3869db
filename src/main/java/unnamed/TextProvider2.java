/*
 * Supplies a CharSequence on demand through getText.
 */
package unnamed;

public interface TextProvider2 {
    CharSequence getText();
}
