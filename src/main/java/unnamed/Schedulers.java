package unnamed;

import java.util.concurrent.Executor;

/**
 * Static factory methods for returning standard Scheduler instances.
 */
public final class Schedulers {

    static final Scheduler2 computation;

    static final Scheduler2 io;

    static final Scheduler2 trampoline;

    static final Scheduler2 newThread;

    static final Scheduler2 main;

    static {
        // Every default scheduler except trampoline is handed over as a supplier. Its holder
        // class, and the scheduler inside it, is built only when get() first runs.
        computation = zl4.m(new ComputationSupplier());
        newThread = zl4.v(new NewThreadSupplier());
        io = zl4.try__2(new IoSupplier());
        // trampoline comes from kv5 directly rather than through a supplier and holder.
        trampoline = kv5.if__3();
        main = zl4.x(new MainSupplier());
    }

    /**
     * Returns the shared scheduler instance intended for IO-bound work.
     */
    public static Scheduler2 io() {
        // Passes the stored instance through zl4 on each call instead of returning the field
        // directly.
        return zl4.h(io);
    }
    
    /** Returns the shared main scheduler instance. */
    public static Scheduler2 main() {
        return zl4.n(main);
    }

    /**
     * Returns the shared scheduler instance intended for computational work.
     */
    public static Scheduler2 computation() {
        return zl4.z(computation);
    }

    /**
     * Wraps an Executor into a new Scheduler instance and delegates Worker
     * creation to it.
     * @param executor the executor to wrap
     * @return the new Scheduler wrapping the Executor
     */
    public static Scheduler2 createExecutorScheduler(Executor executor) {
        // Builds a fresh scheduler on every call; the result is not cached or shared.
        return new fb1(executor, false, false);
    }
    
    /**
     * Returns the shared scheduler instance intended for running work on new threads.
     */
    public static Scheduler2 newThread() {
        return zl4.g(newThread);
    }

    static final class NewThreadSupplier implements ThrowingSupplier<Scheduler2> {
        @Override
        public Scheduler2 get() {
            return NewThreadHolder.instance;
        }
    }

    static final class ComputationSupplier implements ThrowingSupplier<Scheduler2> {
        @Override
        public Scheduler2 get() {
            return ComputationHolder.instance;
        }
    }

    static final class MainSupplier implements ThrowingSupplier<Scheduler2> {
        @Override
        public Scheduler2 get() {
            return MainHolder.instance;
        }
    }

    static final class IoSupplier implements ThrowingSupplier<Scheduler2> {
        @Override
        public Scheduler2 get() {
            return IoHolder.instance;
        }
    }

    /**
     * Holder classes give lazy, one-time, thread-safe creation through JVM class initialization.
     */
    static final class MainHolder {
        static final Scheduler2 instance = new mi3();
    }

    static final class IoHolder {
        static final Scheduler2 instance = new wa2();
    }

    static final class NewThreadHolder {
        static final Scheduler2 instance = new ae0();
    }

    static final class ComputationHolder {
        static final Scheduler2 instance = new c75();
    }
}
