package unnamed;

import io.reactivex.Single;

/** The SDK API's settings part, as ScreenSource2.getSettings hands it out (SettingsRepository is its implementation). */
public interface AsyncChecker {
    /** Links an outside service's answer to the VK account: true when the API answers OK. */
    Single<Boolean> check(String externalCode, String vkExternalClient, String redirectUri, String service, String state);
}
