package unnamed;

/**
 * Stand-in of the VK SDK sign-in router's request type UpdateRequest, which the tree lacks: the update that a sign-in
 * needs first (AuthErrorHandler hands it on an UpdateException).
 */
public final class UpdateRequest {
    public final String updateData;
    public final AuthMetaInfo authMetaInfo;

    public UpdateRequest(String updateData, AuthMetaInfo authMetaInfo) {
        this.updateData = updateData;
        this.authMetaInfo = authMetaInfo;
    }
}
