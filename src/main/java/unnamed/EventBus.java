package unnamed;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;

public final class EventBus<T> {

    public static final EventBus.Companion companion = new EventBus.Companion();
    /**
     * A single shared bus of Object events, created when the class loads.
     */
    private static final EventBus<Object> INSTANCE;
    private final EventSubject<T> subject = EventSubject.create();

    public final EventStream<T> asObservable() {
        return this.subject;
    }

    public final void post(T event) {
        this.subject.onNext(event);
    }

    static {
        EventBus<Object> instance = new EventBus<>();
        INSTANCE = instance;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns the same bus on every call.
         */
        public final EventBus<Object> getInstance() {
            return INSTANCE;
        }
    }
}
