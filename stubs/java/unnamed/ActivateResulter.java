package unnamed;

/**
 * Stand-in of the VK SDK's answer of an outside-service link to the VK account (OAuthGoal.ACTIVATION), which the
 * tree lacks: OAuthPresenter tells its host that the service is linked, was linked before, or why it is not.
 */
public interface ActivateResulter {
    void onActivated();

    void onAlreadyLinked();

    void onError(VkErrorMapper.VkError error);
}
