/*
 * Stateless mappers that turn server response objects into app models for account profile, user
 * settings, password check and feature toggles. Each method null-checks its input and builds new
 * model objects. Missing or unrecognised optional values are replaced with defaults: empty card
 * digits, the OPEN card type, and zero ids in the token payload.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

public final class ModelMapper {
    public final AccountProfile mapInfo(AccountProfileNavigationResponse accountProfileNavigationResponse) {
        Intrinsics.checkNotNullParameter(accountProfileNavigationResponse, "info");
        // The subscription type comes from the nested security info, not the subscription section.
        AccountProfile.SubscriptionType fromValue = AccountProfile.SubscriptionType.Companion.fromValue(accountProfileNavigationResponse.getSecurityNavigationInfo().getType().getValue());
        AccountNavigationInfo accountNavigationInfo = accountProfileNavigationResponse.getAccountNavigationInfo();
        // The last three fields stay null here; mapSettings fills user hash and payload.
        ProfileShortInfo profileShortInfo = new ProfileShortInfo(
                accountNavigationInfo.getFirstName(),
                accountNavigationInfo.getLastName(),
                accountNavigationInfo.getPhone(),
                accountNavigationInfo.getPhoto200(),
                null,
                null,
                null);
        VkpayPaymentsNavigationInfo vkpayPaymentsNavigationInfo = accountProfileNavigationResponse.getVkpayPaymentsNavigationInfo();
        String cardDigits = vkpayPaymentsNavigationInfo.getCardDigits();
        // Null card digits become an empty string, and an unknown card type becomes OPEN.
        if (cardDigits == null) {
            cardDigits = "";
        }
        AccountProfile.CardType fromValue2 = AccountProfile.CardType.Companion.fromValue(vkpayPaymentsNavigationInfo.getType());
        if (fromValue2 == null) {
            fromValue2 = AccountProfile.CardType.OPEN;
        }
        AccountProfile.VkpayInfo vkpayInfo = new AccountProfile.VkpayInfo(vkpayPaymentsNavigationInfo.isEnabled(), cardDigits, fromValue2);
        ComboSubscriptionsNavigationInfo comboSubscriptionsNavigationInfo = accountProfileNavigationResponse.getComboSubscriptionsNavigationInfo();
        // Enabled and show flags are copied from the combo subscription info in that order.
        return new AccountProfile(profileShortInfo, vkpayInfo, new AccountProfile.SubscriptionState(comboSubscriptionsNavigationInfo.isEnabled(), comboSubscriptionsNavigationInfo.isShow()), fromValue);
    }

    public final ProfileShortInfo mapSettings(AccountUserSettings accountUserSettings) {
        Intrinsics.checkNotNullParameter(accountUserSettings, "settings");
        Object tokenPayload = accountUserSettings.getTokenPayload();
        // A payload is built only when the token payload is a Map. app_id must be an Integer and
        // user_id a Long, or they become 0. For example, a user_id stored as Integer 5 is not a
        // Long, so the payload gets user id 0.
        Map map = tokenPayload instanceof Map ? (Map) tokenPayload : null;
        ProfileShortInfo.Payload payload = null;
        if (map != null) {
            Object appId = map.get("app_id");
            int appIdValue = appId instanceof Integer ? (Integer) appId : 0;
            Object userId = map.get("user_id");
            long userIdValue = userId instanceof Long ? (Long) userId : 0L;
            payload = new ProfileShortInfo.Payload(appIdValue, UserIds.of(userIdValue));
        }
        return new ProfileShortInfo(
                accountUserSettings.getFirstName(),
                accountUserSettings.getLastName(),
                accountUserSettings.getPhone(),
                accountUserSettings.getPhoto200(), null,
                accountUserSettings.getUserHash(),
                payload);
    }

    public final PasswordCheckResult mapResponse(PasswordCheck passwordCheck) {
        Intrinsics.checkNotNullParameter(passwordCheck, "response");
        // Status is resolved from the raw status value; the message passes through unchanged.
        return new PasswordCheckResult(
                PasswordCheckResult.Status.Companion.fromValue(passwordCheck.getStatus().getValue()),
                passwordCheck.getMessage());
    }

    public final AccountFeatures mapResponses(ToggleList toggleList) {
        Intrinsics.checkNotNullParameter(toggleList, "response");
        Iterable<AccountToggle> toggles = toggleList.getToggles();
        // Capacity uses the toggle collection's size, or 10 if it is not a Collection; input order
        // is kept.
        ArrayList<AccountFeature> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toggles, 10));
        for (AccountToggle accountToggle : toggles) {
            arrayList.add(new AccountFeature(accountToggle.getName(), accountToggle.isEnabled(), accountToggle.getValue()));
        }
        return new AccountFeatures(toggleList.getVersion(), arrayList);
    }
}
