package unnamed;

/**
 * Stand-in of the VK SDK's keys of a web app's permission commands, which the tree lacks (PurchaseHandlerBridge also
 * names it PermissionCommandType): PermissionBridgeCommands holds one requester per key, and the bridge handlers
 * (WebBridgeHandler, PurchaseHandlerBridge) look the requester up by it.
 */
public enum CommandType {
    GEO, PHONE, EMAIL, COPY_TEXT, ALLOW_MESSAGES_FROM_GROUP, JOIN_GROUP, OPEN_QR, OPEN_CODE_READER, OPEN_CONTACTS,
    STORAGE_GET_KEYS, STORAGE_GET, STORAGE_SET, COMMUNITY_WIDGET_PREVIEW_BOX, LEAVE_GROUP, KEEP_SCREEN_ON
}
