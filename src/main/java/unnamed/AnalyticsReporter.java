/*
 * Turns four UI interactions into statistics events. Each public report method picks a
 * StatEvent.Type and hands its value and optional source to sendEvent. sendEvent logs a debug line
 * and sends a StatEventRequest tagged AnalyticsEvent.NOWHERE. No state is kept between calls.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsReporter {

    public static final Companion Companion = new Companion(null);

    private final void sendEvent(StatEvent.Type event, String value, String from) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.NOWHERE;
        // The debug line is written before the request is sent, so it appears even if sending
        // fails.
        VkLogger.INSTANCE.logDebug("<" + event + "> " + value + " " + analyticsEvent + " " + from);
        new StatEventRequest(analyticsEvent, new StatEvent(event, null, null, value, from, analyticsEvent, 6, null)).send();
    }

    public final void reportVkComboClick(String value) {
        // No source is passed for the combo and pay clicks, so from is null in both the log line
        // and the event.
        sendEvent(StatEvent.Type.CLICK_VK_COMBO, value, null);
    }

    public final void reportVkPayClick(String value) {
        sendEvent(StatEvent.Type.CLICK_VK_PAY, value, null);
    }

    public final void reportBarShown(String value, String from) {
        sendEvent(StatEvent.Type.SHOW_BAR_LK, value, from);
    }

    public final void reportEnterClick(String value, String from) {
        sendEvent(StatEvent.Type.CLICK_ENTER_LK, value, from);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
