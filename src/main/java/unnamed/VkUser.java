package unnamed;

/**
 * The earlier app's signed-in user, as its preferences keep it (json under "USER"): the user's id and
 * the network the user signed in with.
 */
public final class VkUser {
    public enum Network {
        VK,
        OK
    }

    private String userId;
    private Network network;

    public final String getUserId() {
        return this.userId;
    }

    public final Network getNetwork() {
        return this.network;
    }
}
