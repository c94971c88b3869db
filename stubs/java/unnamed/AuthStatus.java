package unnamed;

/** Stand-in of the VK SDK's sign-in status (the sign-in service is not rebuilt): AuthContract.requestStatus's answer; no caller reads it. */
public final class AuthStatus {
}
