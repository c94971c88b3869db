/*
 * Screen interface that combines Lifecycle and LifecycleAware. Its nested DefaultImpls class lets
 * implementers reuse Lifecycle's default callback behavior.
 */
package unnamed;

public interface LifecycleScreen extends Lifecycle, LifecycleAware {

    /**
     * Each static helper takes the screen instance and forwards it unchanged to the matching
     * Lifecycle.DefaultImpls method, so a LifecycleScreen gets exactly the Lifecycle defaults.
     */
    public final class DefaultImpls {
        public static void onDestroy(final LifecycleScreen instance) {
            Lifecycle.DefaultImpls.onDestroy(instance);
        }
        public static void onCreate(final LifecycleScreen instance) {
            Lifecycle.DefaultImpls.onCreate(instance);
        }
        public static void onStop(final LifecycleScreen instance) {
            Lifecycle.DefaultImpls.onStop(instance);
        }
        public static void onPause(final LifecycleScreen instance) {
            Lifecycle.DefaultImpls.onPause(instance);
        }
        public static boolean isVisible(final LifecycleScreen instance) {
            return Lifecycle.DefaultImpls.isVisible(instance);
        }
        public static void onDestroyView(final LifecycleScreen instance) {
            Lifecycle.DefaultImpls.onDestroyView(instance);
        }
        public static void onResume(final LifecycleScreen instance) {
            Lifecycle.DefaultImpls.onResume(instance);
        }
    }
}
