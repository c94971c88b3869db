/*
 * Extends LifecycleListener with callbacks for creation, activity state, hiding, pausing and
 * resuming. DefaultImpls gives bodies that implementers can forward to.
 */
package unnamed;

public interface Lifecycle extends LifecycleListener {
    void onCreate();

    boolean isActive();

    void onHide();

    void onPause();

    void onResume();

    /**
     * onCreate, onResume, onHide and onPause do nothing, and isActive reports false. onShow,
     * onStart and onStop forward to LifecycleListener's own defaults.
     */
    public static final class DefaultImpls {
        public static void onCreate(Lifecycle lifecycle) {
        }

        public static void onShow(Lifecycle lifecycle) {
            LifecycleListener.DefaultImpls.onShow(lifecycle);
        }

        public static void onStart(Lifecycle lifecycle) {
            LifecycleListener.DefaultImpls.onStart(lifecycle);
        }

        public static void onStop(Lifecycle lifecycle) {
            LifecycleListener.DefaultImpls.onStop(lifecycle);
        }

        public static void onResume(Lifecycle lifecycle) {
        }

        public static boolean isActive(Lifecycle lifecycle) {
            return false;
        }

        public static void onHide(Lifecycle lifecycle) {
        }

        public static void onPause(Lifecycle lifecycle) {
        }
    }
}
