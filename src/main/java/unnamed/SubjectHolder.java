/*
 * Event stream holder. post forwards a non-null event to a publish source wrapped by toSerialized,
 * and getSubject exposes that same source typed as Observable. SubEvent is an Event subtype that
 * can be posted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectHolder{
    private final ChainedSource<Event> subject = PublishSource.<Event>create().toSerialized();

    public static class Event {
    }

    public final void post(Event o) {
        Intrinsics.checkNotNullParameter(o, "o");
        subject.onNext(o);
    }

    public final Observable<Event> getSubject() {
        ChainedSource<Event> event = subject;
        Intrinsics.checkNotNullExpressionValue(event, "subject");
        return event;
    }

    public static final class SubEvent extends Event {
    }
}
