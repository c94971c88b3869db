package unnamed;

/**
 * Stand-in of the VK SDK's sign-in UI callbacks, which the tree lacks: a sign-in that needs the password again, or
 * that failed, is handed to the screens that deal with it.
 */
public interface AnalyticsTracker {
    void onAskPassword(ParcelableBase data);

    void onAuthError(AuthError2 data);
}
