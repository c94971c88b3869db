/*
 * Holds an AppBrowserFragment as a public final payload while serving as a
 * TintSupport.TintListener.
 */
package unnamed;

public final class ActionResultHolder implements TintSupport.TintListener {

    public final AppBrowserFragment payload;

    public ActionResultHolder( AppBrowserFragment appBrowserFragment) {
        payload = appBrowserFragment;
    }
}
