package unnamed;

import java.io.Serializable;

/**
 * Stand-in of the VK SDK's sign-in error, which the tree lacks: what a failed sign-in hands to the sign-in screen
 * that it opens. No file of the tree reads a member of it.
 */
public final class AuthError2 implements Serializable {
}
