/*
 * Callback taking no arguments and returning nothing, run through invoke.
 */
package unnamed;

interface VoidAction {
    public abstract void invoke();
}
