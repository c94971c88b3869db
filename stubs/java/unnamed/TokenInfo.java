package unnamed;

/** Stand-in of the VK SDK's token of a sign-in state, which the tree lacks. */
public interface TokenInfo {
    String getToken();
}
