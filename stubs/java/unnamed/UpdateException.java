package unnamed;

/**
 * Stand-in of the VK SDK's sign-in failure UpdateException, which the tree lacks: the sign-in service (not rebuilt)
 * answers that the account needs an update first; AuthErrorHandler hands its data to the sign-in router.
 */
public final class UpdateException extends Exception {
    private final String updateData;

    public UpdateException(String updateData) {
        this.updateData = updateData;
    }

    public final String getUpdateData() {
        return updateData;
    }
}
