/*
 * Returns a state string from OkAuthHelper.generateState on each call.
 */
package unnamed;

public final class ServiceLocator2 {
    public static final String current() {
        return OkAuthHelper.INSTANCE.generateState();
    }
}
