/*
 * Declares three RxJava Single-returning calls: fetchContent yields a Gender4, while checkAccess
 * and checkAvailable each yield a Boolean.
 */
package unnamed;
import io.reactivex.Single;

public interface ContentRepository {
    Single<Gender4> fetchContent(String count, String value);

    Single<Boolean> checkAccess(String accessDeniedA11y, String storeButton);

    Single<Boolean> checkAvailable(String productId);

}
