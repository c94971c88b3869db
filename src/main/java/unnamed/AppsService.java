/*
 * Declares the remote operations for the app catalogue: category data, app lists by label, reading
 * and saving app details, member lookup and update, app creation and update, and three per-id
 * yes/no checks. Callers subscribe to each result to get the value.
 */
package unnamed;
import com.vk.superapp.api.dto.identity.WebIdentityEmail;
import com.vk.superapp.api.dto.identity.WebIdentityLabel;
import com.vk.superapp.api.dto.identity.WebIdentityCardData;
import io.reactivex.Observable;

import java.util.List;

/**
 * Remote calls for the app catalogue, app details and members. Every method returns an
 * Observable instead of a plain value.
 */
public interface AppsService {

    Observable<WebIdentityCardData> getCategories();

    Observable<List<WebIdentityLabel>> listApps(String label);

    Observable<WebIdentityEmail> getAppDetails(WebIdentityLabel publisherLabel, String appLabel);

    Observable<Boolean> isBlocked(int id);

    Observable<WebIdentityEmail> saveAppDetails(WebIdentityEmail appInfo);

    Observable<WebIdentityPhone> getAppMember(WebIdentityLabel label, String contactName);

    Observable<WebIdentityPhone> updateMember(WebIdentityPhone contactData);

    /**
     * The meaning of the two int arguments and the extra string is not fixed here; implementations
     * decide how they are used.
     */
    Observable<WebIdentityAddress> createApp(WebIdentityLabel label, String appName, int firstValue, int secondValue, String extra);

    Observable<WebIdentityAddress> updateApp(WebIdentityAddress appRequest);

    Observable<Boolean> isInstalled(int id);

    Observable<Boolean> isFavorite(int id);
}
