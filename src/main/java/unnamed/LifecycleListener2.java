/*
 * Joins the Tickable and Lifecycle contracts into one interface and supplies static bodies for its
 * lifecycle callbacks, which implementations can call from their overrides.
 */
package unnamed;

public interface LifecycleListener2 extends Tickable, Lifecycle {

    /**
     * Each method forwards the listener untouched to the matching Lifecycle default, so this
     * interface adds no lifecycle behaviour of its own. Nothing here covers Tickable's members.
     */
    final class DefaultImpls {
        public static boolean isFinished(LifecycleListener2 listener) {
            return Lifecycle.DefaultImpls.isFinished(listener);
        }

        public static void onCreate(LifecycleListener2 listener) {
            Lifecycle.DefaultImpls.onCreate(listener);
        }

        public static void onDestroy(LifecycleListener2 listener) {
            Lifecycle.DefaultImpls.onDestroy(listener);
        }

        public static void onPause(LifecycleListener2 listener) {
            Lifecycle.DefaultImpls.onPause(listener);
        }

        public static void onResume(LifecycleListener2 listener) {
            Lifecycle.DefaultImpls.onResume(listener);
        }

        public static void onSaveState(LifecycleListener2 listener) {
            Lifecycle.DefaultImpls.onSaveState(listener);
        }

        public static void onStart(LifecycleListener2 listener) {
            Lifecycle.DefaultImpls.onStart(listener);
        }

        public static void onStop(LifecycleListener2 listener) {
            Lifecycle.DefaultImpls.onStop(listener);
        }
    }
}
