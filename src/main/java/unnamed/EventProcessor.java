/*
 * Turns analytics events into platform payloads tagged "SAK". Only SakStatEvent instances are
 * serialized. Any other event, or any Throwable raised on the way, gives an empty JSON string with
 * the same platform tag. A serialized event also updates the shared EventState with the sequence
 * id and timestamp of the wrapped event.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventProcessor implements StreamFactory {
    public static final Companion Companion = new Companion(null);
    private final Converter gson = RegistryFactory.INSTANCE.createRegistry();

    private final PlatformEventData createEvent(long time, SakStatEvent event, EventState state) {
        // The time is multiplied by 1000 and passed as text; for example, time 42 becomes "42000".
        EventProductMain wrappedEvent = EventProductMain.FACTORY.create(state.getSessionId(), String.valueOf(1000 * time), event.getScreen(), state.getDeviceId(), state.getUserId(), event.getEvent());
        int newSequenceId = wrappedEvent.getId();
        String newTimestamp = wrappedEvent.getTimestamp();
        // The state is updated before serialization, so if toJson fails afterwards the state has
        // already moved to the new sequence id and timestamp.
        EventState.apply$default(state, new EventState.Update(newSequenceId, newTimestamp), false, 2, null);
        String json = this.gson.toJson(wrappedEvent);
        Intrinsics.checkNotNullExpressionValue(json, "jsonGSON.toJson(wrappedEvent)");
        return new PlatformEventData(json, new Platform("SAK"));
    }

    @Override // unnamed.StreamFactory
    public PlatformEventData create(long time, Event2 event, EventState state) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(state, "state");
        try {
            if (event instanceof SakStatEvent) {
                return createEvent(time, (SakStatEvent) event, state);
            }
            return new PlatformEventData("", new Platform("SAK"));
        } catch (Throwable th) {
            th.printStackTrace();
            return new PlatformEventData("", new Platform("SAK"));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
