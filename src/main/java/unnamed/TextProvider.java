/*
 * Single-method contract for any source that supplies a CharSequence on request.
 */
package unnamed;

public interface TextProvider {
   CharSequence getText();
}
