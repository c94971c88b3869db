package unnamed;

import com.vk.superapp.api.dto.identity.WebIdentityCardData;
import com.vk.superapp.api.dto.identity.WebIdentityEmail;
import com.vk.superapp.api.dto.identity.WebIdentityLabel;

import java.util.List;

import io.reactivex.Observable;

/**
 * Stand-in for the tree's IdentityServiceImpl, the VK SDK's identity part of its API (the AppsService that
 * SuperappDependencies builds, SuperappDependencies.java:37), which stays out: Lazies (IdentityServiceImpl.java:18),
 * PhoneLabelResponse (:32), ServiceResultKt and ApiErrors are in no file, and ServiceFactory (:18), ResponseMapper3
 * and the identity API IdentityApi are only in files that stay out. The VK account's identity service is not
 * rebuilt, so each call is refused.
 */
public final class DefaultAppsService implements AppsService {
    private static <T> Observable<T> refused() {
        return Observable.error(new UnsupportedOperationException("The VK API's identity service is not rebuilt"));
    }

    @Override
    public Observable<WebIdentityCardData> getCategories() {
        return refused();
    }

    @Override
    public Observable<List<WebIdentityLabel>> listApps(String label) {
        return refused();
    }

    @Override
    public Observable<WebIdentityEmail> getAppDetails(WebIdentityLabel publisherLabel, String appLabel) {
        return refused();
    }

    @Override
    public Observable<Boolean> isBlocked(int id) {
        return refused();
    }

    @Override
    public Observable<WebIdentityEmail> saveAppDetails(WebIdentityEmail appInfo) {
        return refused();
    }

    @Override
    public Observable<WebIdentityPhone> getAppMember(WebIdentityLabel label, String contactName) {
        return refused();
    }

    @Override
    public Observable<WebIdentityPhone> updateMember(WebIdentityPhone contactData) {
        return refused();
    }

    @Override
    public Observable<WebIdentityAddress> createApp(WebIdentityLabel label, String appName, int firstValue, int secondValue, String extra) {
        return refused();
    }

    @Override
    public Observable<WebIdentityAddress> updateApp(WebIdentityAddress appRequest) {
        return refused();
    }

    @Override
    public Observable<Boolean> isInstalled(int id) {
        return refused();
    }

    @Override
    public Observable<Boolean> isFavorite(int id) {
        return refused();
    }
}
