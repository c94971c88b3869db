/*
 * Pairs a Screen with a StatEvents.Event as a privacy event that is always active and optionally
 * forced. It classifies the wrapped event into one of four StatEvents.EventType values by its
 * runtime class.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionEvent extends PrivacyEvent {

    private final Screen screen;

    private final StatEvents.Event event;

    private final boolean forced;

    private final boolean active;

    public ActionEvent(Screen screen, StatEvents.Event event, boolean z) {
        super(null);
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(event, "event");
        this.screen = screen;
        this.event = event;
        this.forced = z;
        // Fixed at true; no constructor path sets it otherwise, so isActive always returns true.
        this.active = true;
    }

    /**
     * Default-argument bridge: bit 4 in the mask means forced was omitted, so it becomes false;
     * for i = 4 and z = true, forced ends up false.
     */
    public ActionEvent(Screen screen, StatEvents.Event event, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(screen, event, (i & 4) != 0 ? false : z);
    }

    public final StatEvents.Event getEvent() {
        return this.event;
    }

    public final Screen getScreen() {
        return this.screen;
    }

    /**
     * Checks run in order, so an event matching several listed types gets the first match. Any
     * other class throws IllegalArgumentException naming its simple class name.
     */
    public final StatEvents.EventType getType() {
        StatEvents.EventType objA;
        if (this.event instanceof NavGoEvent) {
            objA = StatEvents.EventType.TYPE_NAVGO;
        } else if (this.event instanceof TypeView) {
            objA = StatEvents.EventType.TYPE_VIEW;
        } else if (this.event instanceof ClickEvent) {
            objA = StatEvents.EventType.TYPE_CLICK;
        } else if (this.event instanceof TypeAction) {
            objA = StatEvents.EventType.TYPE_ACTION;
        } else {
            throw new IllegalArgumentException("Type of " + this.event.getClass().getSimpleName() + " is unknown");
        }
        return objA;
    }

    @Override
    public boolean isForced() {
        return this.forced;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }
}
