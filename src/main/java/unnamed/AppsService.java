package unnamed;
import io.reactivex.Observable;

import java.util.List;

/**
 * Remote calls for the app catalogue, app details and members. Every method returns an
 * Observable instead of a plain value.
 */
public interface AppsService {

    Observable<AppCategory> getCategories();

    Observable<List<AddressLabel>> listApps(String label);

    Observable<WebIdentityEmail> getAppDetails(AddressLabel publisherLabel, String appLabel);

    Observable<Boolean> isBlocked(int id);

    Observable<WebIdentityEmail> saveAppDetails(WebIdentityEmail appInfo);

    Observable<WebIdentityPhone> getAppMember(AddressLabel label, String contactName);

    Observable<WebIdentityPhone> updateMember(WebIdentityPhone contactData);

    Observable<WebIdentityAddress> createApp(AddressLabel label, String appName, int firstValue, int secondValue, String extra);

    Observable<WebIdentityAddress> updateApp(WebIdentityAddress appRequest);

    Observable<Boolean> isInstalled(int id);

    Observable<Boolean> isFavorite(int id);
}
