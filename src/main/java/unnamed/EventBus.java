/*
 * Publishes events through a PublishSubject. post pushes a value to current subscribers of
 * asObservable, and the companion exposes one shared untyped instance created in the static
 * initializer.
 */
package unnamed;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class EventBus<T> {

    public static final EventBus.Companion companion = new EventBus.Companion();
    private static final EventBus<Object> INSTANCE;
    /**
     * PublishSubject does not replay, so subscribers see only the events posted after they
     * subscribe.
     */
    private final PublishSubject<T> subject = PublishSubject.create();

    public final Observable<T> asObservable() {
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

        public final EventBus<Object> getInstance() {
            return INSTANCE;
        }
    }
}
