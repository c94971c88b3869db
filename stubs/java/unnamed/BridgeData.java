package unnamed;

/**
 * Stand-in of the VK SDK's data of a web page's bridge call, which the tree lacks (PermissionRequester also
 * names it PermissionData): PermissionRequester.handleData takes it; no built code calls a member of it.
 */
public class BridgeData {
}
