package unnamed;
import com.vk.superapp.api.dto.identity.WebIdentityEmail;

import java.util.List;

/**
 * Remote calls for the app catalogue, app details and members. Every method returns an
 * ApiObservable instead of a plain value.
 */
public interface AppsService {

    ApiObservable<AppCategory> getCategories();

    ApiObservable<List<AddressLabel>> listApps(String label);

    ApiObservable<WebIdentityEmail> getAppDetails(AddressLabel publisherLabel, String appLabel);

    ApiObservable<Boolean> isBlocked(int id);

    ApiObservable<WebIdentityEmail> saveAppDetails(WebIdentityEmail appInfo);

    ApiObservable<WebIdentityPhone> getAppMember(AddressLabel label, String contactName);

    ApiObservable<WebIdentityPhone> updateMember(WebIdentityPhone contactData);

    ApiObservable<WebIdentityAddress> createApp(AddressLabel label, String appName, int firstValue, int secondValue, String extra);

    ApiObservable<WebIdentityAddress> updateApp(WebIdentityAddress appRequest);

    ApiObservable<Boolean> isInstalled(int id);

    ApiObservable<Boolean> isFavorite(int id);
}
