/*
 * An Rx Consumer that holds six widget parameters. For each value it receives, it passes those
 * parameters together with the value, taken as a Pair, to CommunityWidgetHandler.onWidgetLoaded.
 */
package unnamed;

import kotlin.Pair;

public final class ParamsConsumer implements io.reactivex.functions.Consumer<Object> {
    public final String title;
    public final String subtitle;
    public final long startMs;
    public final long endMs;
    public final String label;
    public final String extra;

    /**
     * Values are stored as given; nothing here checks nulls or that startMs precedes endMs.
     */
    public ParamsConsumer(String title, String subtitle, long startMs, long endMs, String label, String extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.startMs = startMs;
        this.endMs = endMs;
        this.label = label;
        this.extra = extra;
    }

    @Override
    public final void accept(Object obj) {
        // The consumed value must be a Pair, otherwise the cast throws.
        CommunityWidgetHandler.onWidgetLoaded(title, subtitle, startMs, endMs, label, extra, (Pair) obj);
    }
}
