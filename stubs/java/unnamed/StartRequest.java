package unnamed;

/** Stand-in of the VK SDK sign-in router's request type StartRequest, which the tree lacks (ContentListener names it; no call builds one). */
public final class StartRequest {
}
