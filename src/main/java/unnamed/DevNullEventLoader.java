/*
 * Event builder that turns the TypeDevNullItem last given to setDevNullEvent into a
 * StatDevNullEvent stamped with the builder's event time. An optional provider decides whether the
 * builder is enabled, and a missing provider counts as enabled.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DevNullEventLoader extends StatEventBuilder<StatDevNullEvent> {

    private final Function0<Boolean> isEnabledProvider;

    private TypeDevNullItem devNullEvent;

    public DevNullEventLoader(Function0<Boolean> isEnabledProvider) {
        super(false, false, null, 0x7, null);
        this.isEnabledProvider = isEnabledProvider;
    }

    /**
     * Default-argument constructor: when bit 1 of mask is set, the provider is dropped, so
     * isEnabled reports true.
     */
    public DevNullEventLoader(Function0 isEnabledProvider, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : isEnabledProvider);
    }

    public final DevNullEventLoader setDevNullEvent(TypeDevNullItem devNullEvent) {
        Intrinsics.checkNotNullParameter(devNullEvent, "devNullEvent");
        this.devNullEvent = devNullEvent;
        return this;
    }

    @Override
    protected boolean isEnabled() {
        Function0<Boolean> provider = isEnabledProvider;
        return provider == null ? true : ((boolean)(provider.invoke()));
    }

    @Override
    protected StatDevNullEvent load() {
        // When filterEvent returns null for the item, load yields no event instead of a
        // StatDevNullEvent.
        TypeDevNullItem event = this.filterEvent(devNullEvent);
        return event == null ? null : new StatDevNullEvent(event, this.getEventTime());
    }
}
