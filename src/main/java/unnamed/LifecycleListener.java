package unnamed;

/** The screen events a presenter hears from its fragment; Lifecycle adds the rest. */
public interface LifecycleListener {
    void onShow();

    void onStart();

    void onStop();

    void onViewCreated();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onShow(LifecycleListener listener) {
        }

        public static void onStart(LifecycleListener listener) {
        }

        public static void onStop(LifecycleListener listener) {
        }

        public static void onViewCreated(LifecycleListener listener) {
        }
    }
}
