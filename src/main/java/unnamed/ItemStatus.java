package unnamed;

/**
 * Each constant's wire name is its own name in lower case, and getValue returns that string.
 */
public enum ItemStatus
{
    @WireName("available") AVAILABLE("available"),
    @WireName("deleted") DELETED("deleted"),
    @WireName("banned") BANNED("banned"),
    @WireName("protected") PROTECTED("protected"),
    @WireName("paid") PAID("paid");
    
    private final String wireName;

    private ItemStatus(final String value) {
        this.wireName = value;
    }

    public final String getValue() {
        return this.wireName;
    }
}
