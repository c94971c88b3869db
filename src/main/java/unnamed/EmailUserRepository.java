/*
 * Looks up users by email username through the API and keeps results in an LruCacheBase keyed by
 * the username string. getUser answers from the cache when it holds an entry and otherwise goes to
 * the network. fetchUser always goes to the network, passing an extra flag. Both network paths
 * store each successful result in the same cache, so a later getUser for that username is served
 * without a request.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class EmailUserRepository {

  private final String accessToken;
  private LruCacheBase<String, ConvertedResult> usernameCache = new LruCacheBase<>(20);

  public EmailUserRepository(String str) {
    Intrinsics.checkNotNullParameter(str, "accessToken");
    this.accessToken = str;
  }

  private final Observable<ConvertedResult> loadFromNetwork(String str) {
    // The cache write happens in doOnSuccess, so a failed request leaves the cache unchanged.
    Observable<ConvertedResult> result = RxAdapter.toSingle(
        ServiceRegistry.getApi().email()
            .getUserByEmail(str, this.accessToken)
    ).doOnSuccess(v -> loadFromNetwork$lambda$2(this, str, v)).toObservable();
    Intrinsics.checkNotNullExpressionValue(result, "superappApi.email\n      \u2026rname.put(username, it) }");
    return result;
  }

  private static final void loadFromNetwork$lambda$2(EmailUserRepository emailUserRepository, String str, ConvertedResult convertedResult) {
    Intrinsics.checkNotNullParameter(emailUserRepository, "this$0");
    Intrinsics.checkNotNullParameter(str, "$username");
    emailUserRepository.usernameCache.put(str, convertedResult);
  }

  public Observable<ConvertedResult> getUser(String str) {
    Observable single;
    Intrinsics.checkNotNullParameter(str, "username");
    ConvertedResult convertedResult = usernameCache.get(str);
    if (null != convertedResult) {
      // A cache hit emits the stored value once, delivered on the main-thread scheduler.
      single = Observable.just(convertedResult).observeOn(SchedulersHelper.mainThread());
      Intrinsics.checkNotNullExpressionValue(single, "{\n            Single.jus\u2026s.mainThread())\n        }");
    } else {
      single = loadFromNetwork(str);
    }

    return single;
  }

  public Observable<ConvertedResult> fetchUser(String str, boolean z) {
    Intrinsics.checkNotNullParameter(str, "username");
    // Unlike getUser, this skips the cache lookup but still refreshes the cached entry on success.
    Observable<ConvertedResult> result = ServiceRegistry.getApi().email().getUserByEmail(
        str, z, this.accessToken)
        .doOnSuccess(v -> fetchUser$lambda$1(this, str, v)).toObservable();
    Intrinsics.checkNotNullExpressionValue(result, "superappApi.email\n      \u2026rname.put(username, it) }");
    return result;
  }

  private static final void fetchUser$lambda$1(EmailUserRepository emailUserRepository, String str, ConvertedResult convertedResult) {
    Intrinsics.checkNotNullParameter(emailUserRepository, "this$0");
    Intrinsics.checkNotNullParameter(str, "$username");
    emailUserRepository.usernameCache.put(str, convertedResult);
  }
}
