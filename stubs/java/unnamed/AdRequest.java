// Stand-in for the load request of the myTarget ad SDK (not served here): what a slot asks for. Nothing sends it.
package unnamed;

public final class AdRequest {
    public final int slotId;
    public final String format;

    AdRequest(int slotId, String format) {
        this.slotId = slotId;
        this.format = format;
    }
}
