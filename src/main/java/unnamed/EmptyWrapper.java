/*
 * Wrapper subclass that adds nothing to BaseWrapper.
 */
package unnamed;

final class EmptyWrapper extends BaseWrapper {
    EmptyWrapper() {
    }
}
