// Stand-in for the reward of the myTarget ad SDK (not served here). No ad is served, so none is ever granted.
package unnamed;

public final class Message2 {
    public final String type;

    public Message2(String type) {
        this.type = type;
    }
}
