/*
 * Reports its stored name as its action and exposes a count and a second timestamp. The only
 * constructor passes 0L and nulls to BridgeEvent, so the fields start at their default values.
 */
package unnamed;

/**
 * Локально сохраняемое событие.
 */
public final class CachedEntry extends BridgeEvent {

    private String name;
    private int count;
    private long timestamp2;

    @Override
    public String getAction() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getTimestamp2() {
        return this.timestamp2;
    }

    protected CachedEntry() {
        super(0L, null, null, null);
    }
}
