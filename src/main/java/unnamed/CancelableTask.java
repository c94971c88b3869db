/*
 * Declares a single cancel method, plus two shared constants: NONE, a singleton Instance, and
 * NO_OP, a task whose cancel does nothing.
 */
package unnamed;

/**
 * Interface for task.
 */
public interface CancelableTask {

    Instance NONE = Instance.INSTANCE;

    CancelableTask NO_OP = NoOp::doNothing;

    void cancel();

    final class Instance {
        static final Instance INSTANCE = new Instance();
        private Instance() {}
    }

    /**
     * No operation task.
     */
    final class NoOp {
        public static final void doNothing() { }
    }
}
