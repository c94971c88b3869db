/*
 * Despite the predicate interface, matches sends the events to the API and returns the Boolean the
 * API emits. A platform name of "SAK" or "VK" picks the endpoint family, and the current auth
 * state picks the authorized or anonymous call. Any other name returns false and sends nothing.
 * The call blocks the calling thread until the first value arrives.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.annotation.NonNull;

public final class PlatformEventFilter implements ItemPredicate {

    @Override
    public boolean matches(@NonNull List<Event> events, @NonNull Platform platform) {
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Observable<Boolean> observable;
        boolean result;
        if (Intrinsics.areEqual(platform.getName(), "SAK")) {
            observable = ServiceRegistry.getAuth().isAuthorized()
                    ? ServiceRegistry.getApi().getEventsApi().sendSakEvents(events)
                    : ServiceRegistry.getApi().getEventsApi().sendSakEventsAnonymous(events);
            // blockingFirst rethrows an error emitted by the observable and throws if it completes
            // without a value.
            Object first = observable.blockingFirst();
            Intrinsics.checkNotNullExpressionValue(first, "observable.blockingFirst()");
            result = (Boolean) first;
        } else {
            if (!Intrinsics.areEqual(platform.getName(), "VK")) {
                return false;
            }

            observable = ServiceRegistry.getAuth().isAuthorized() ? ServiceRegistry.getApi().getEventsApi()
                    .sendVkEvents(events) : ServiceRegistry.getApi().getEventsApi().sendVkEventsAnonymous(events);
            Object first = observable.blockingFirst();
            Intrinsics.checkNotNullExpressionValue(first, "observable.blockingFirst()");
            result = (Boolean) first;
        }

        return result;
    }

}
