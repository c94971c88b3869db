/*
 * Supplies an AuthScreen to callers through its single getBinding method.
 */
package unnamed;

public interface BindingProvider {
    AuthScreen getBinding();
}
