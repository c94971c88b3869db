/*
 * Exposes a single ViewState through getSource to whoever holds an implementation.
 */
package unnamed;

public interface SourceProvider2 {
    ViewState getSource();
}
