package unnamed;

/**
 * Stand-in of the VK SDK's ask-password screen contract, which the tree lacks: the steps that
 * VkAskPasswordActivity offers.
 */
public interface AskPasswordView {
    void openAskPassword();

    void openOtherAuth();

    void openPasswordHelp();

    void openAccessRecovery();

    void goBack();
}
