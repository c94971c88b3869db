package unnamed;

public interface AuthProvider3 {

    /**
     * requestAuth returns a task for a Passport, while getAuthInfo returns one directly.
     */
    Task2<? extends Passport> requestAuth(boolean isFirstAttempt);

    Passport getAuthInfo();
}
