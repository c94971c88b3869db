package unnamed;
import io.reactivex.Single;

import com.vk.dto.common.id.UserId;

import java.util.List;

/**
 * Both calls return a Single that emits one result.
 */
public interface AppRequestApi {

    Single<WebGroupMessageStatus> loadGroupApps(long appId, UserId userId, List<? extends GroupIntent> list);

    Single<Boolean> checkAppAccess(long userId, long appId, List<? extends GroupIntent> list, String referrer);

    /** The web app a link opens, and the address to open it at (BrowserUrlHandler.requestSignIn). */
    Single<ResolvingResult> resolveUrl(String url, String referrer);

}
