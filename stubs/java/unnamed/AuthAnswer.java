package unnamed;

/** Stand-in of the VK SDK's answer to a sign-in, which the tree lacks: the stand-in sign-in never gives one. */
public final class AuthAnswer {
    private AuthAnswer() {
    }
}
