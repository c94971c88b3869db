// Stand-in for the ad slot settings of the myTarget ad SDK (not served here): the slot id and the format a load
// asks for. Mediation stays off, as no ad service is rebuilt.
package unnamed;

public final class AdSlot {
    private final int slotId;
    private final String format;

    private AdSlot(int slotId, String format) {
        this.slotId = slotId;
        this.format = format;
    }

    public static AdSlot of(int slotId, String format) {
        return new AdSlot(slotId, format);
    }

    public String getFormat() {
        return format;
    }

    public String getSectionName() {
        return format;
    }

    public boolean isMediationEnabled() {
        return false;
    }

    public AdRequest build() {
        return new AdRequest(slotId, format);
    }
}
