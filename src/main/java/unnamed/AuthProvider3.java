/*
 * Supplies a Passport, requested asynchronously as an RxJava Single or read synchronously.
 */
package unnamed;
import io.reactivex.Single;

public interface AuthProvider3 {

    Single<? extends Passport> requestAuth(boolean isFirstAttempt);

    Passport getAuthInfo();
}
