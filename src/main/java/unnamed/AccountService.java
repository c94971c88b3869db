/*
 * Builds request objects for account API methods, each pairing a method name with a parser lambda
 * and adding parameters only for the arguments given. Every parser follows the same steps: it
 * reads the JsonReader with the Gson instance held by ApiHolder as a RootResponse of the target
 * type, then returns the response part. The methods named with $default take a bit mask in which
 * each set bit replaces one argument with null before they delegate to the plain method. The class
 * has no fields, so its methods may be called in any order.
 */
package unnamed;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

public final class AccountService {

    /**
     * A null superAppToken leaves super_app_token out of the request; any other value is added.
     */
    public final ApiRequest<AccountUserSettings> getProfileShortInfo(String superAppToken) {
        // The lambda is not run while the request is built; it parses whatever JsonReader it is
        // later given.
        ApiRequestBuilder vkApiRequest = new ApiRequestBuilder<>("account.getProfileShortInfo", ctx -> parseProfileShortInfo(ctx));
        if (superAppToken != null) {
            ApiRequestBuilder.addStringParam$default(vkApiRequest, "super_app_token", superAppToken, 0, 0, 12, null);
        }
        return vkApiRequest;
    }

    /**
     * The response is converted as RootResponse<AccountUserSettings>, and only its response part
     * is returned. The type given to TypeFactory must match the cast and the ApiCall type, or the
     * cast fails at run time.
     */
    private static final AccountUserSettings parseProfileShortInfo(JsonReader it) {
        // A null reader fails here, before Gson is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        return (AccountUserSettings) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, AccountUserSettings.class).getType())).getResponse();
    }

    public final ApiRequest<AccountProfileNavigationResponse> getProfileNavigationInfo() {
        // No parameters are added, so the request carries only the method name and parser.
        return new ApiRequestBuilder<>("account.getProfileNavigationInfo", ctx -> parseProfileNavigationInfo(ctx));
    }

    private static final AccountProfileNavigationResponse parseProfileNavigationInfo(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (AccountProfileNavigationResponse) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, AccountProfileNavigationResponse.class).getType())).getResponse();
    }

    /**
     * Bits 1, 2 and 4 null out groupId, userId and appId; for example, mask 5 clears groupId and
     * appId and keeps userId.
     */
    public static ApiRequest getEmail$default(AccountService accountService, UserId groupId, UserId userId, Integer appId, int i, Object obj) {
        if ((i & 1) != 0) {
            groupId = null;
        }
        if ((i & 2) != 0) {
            userId = null;
        }
        if ((i & 4) != 0) {
            appId = null;
        }
        return accountService.getEmail(groupId, userId, appId);
    }

    /**
     * Each id is optional and added independently, so any subset of them, including none, may be
     * sent.
     */
    public final ApiRequest<AccountEmailResponse> getEmail(UserId groupId, UserId userId, Integer appId) {
        ApiRequestBuilder vkApiRequest = new ApiRequestBuilder<>("account.getEmail", ctx -> parseEmail(ctx));
        if (groupId != null) {
            ApiRequestBuilder.addIdParam$default(vkApiRequest, "group_id", groupId, 0L, 0L, 8, null);
        }
        if (userId != null) {
            ApiRequestBuilder.addIdParam$default(vkApiRequest, "user_id", userId, 0L, 0L, 8, null);
        }
        // appId is unboxed with intValue only after its null check, so a missing appId never
        // reaches addIntParam.
        if (appId != null) {
            ApiRequestBuilder.addIntParam$default(vkApiRequest, "app_id", appId.intValue(), 0, 0, 8, null);
        }
        return vkApiRequest;
    }

    private static final AccountEmailResponse parseEmail(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (AccountEmailResponse) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, AccountEmailResponse.class).getType())).getResponse();
    }

    /**
     * Uses the same mask layout as getEmail$default: mask 6 clears userId and appId and keeps
     * groupId.
     */
    public static ApiRequest getPhone$default(AccountService accountService, UserId groupId, UserId userId, Integer appId, int i, Object obj) {
        if ((i & 1) != 0) {
            groupId = null;
        }
        if ((i & 2) != 0) {
            userId = null;
        }
        if ((i & 4) != 0) {
            appId = null;
        }
        return accountService.getPhone(groupId, userId, appId);
    }

    /**
     * Sends the same optional group_id, user_id and app_id as getEmail, differing only in method
     * name and result type.
     */
    public final ApiRequest<AccountGetPhoneResponse> getPhone(UserId groupId, UserId userId, Integer appId) {
        ApiRequestBuilder vkApiRequest = new ApiRequestBuilder<>("account.getPhone", ctx -> parsePhone(ctx));
        if (groupId != null) {
            ApiRequestBuilder.addIdParam$default(vkApiRequest, "group_id", groupId, 0L, 0L, 8, null);
        }
        if (userId != null) {
            ApiRequestBuilder.addIdParam$default(vkApiRequest, "user_id", userId, 0L, 0L, 8, null);
        }
        if (appId != null) {
            ApiRequestBuilder.addIntParam$default(vkApiRequest, "app_id", appId.intValue(), 0, 0, 8, null);
        }
        return vkApiRequest;
    }

    private static final AccountGetPhoneResponse parsePhone(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (AccountGetPhoneResponse) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, AccountGetPhoneResponse.class).getType())).getResponse();
    }

    public final ApiRequest<ServiceCode> validateBirthday(String birthday) {
        // birthday is required: null fails here before any builder is made, and its format is
        // passed on unchecked.
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        ApiRequestBuilder vkApiRequest = new ApiRequestBuilder<>("account.validateBirthday", ctx -> parseBirthdayValidation(ctx));
        ApiRequestBuilder.addStringParam$default(vkApiRequest, "birthday", birthday, 0, 0, 12, null);
        return vkApiRequest;
    }

    private static final ServiceCode parseBirthdayValidation(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (ServiceCode) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType())).getResponse();
    }

    /**
     * Only bit 2 is tested, so toggles always passes through unchanged and getToggles rejects a
     * null list; mask 3 clears version alone.
     */
    public static ApiRequest getToggles$default(AccountService accountService, List list, Integer version, int i, Object obj) {
        if ((i & 2) != 0) {
            version = null;
        }
        return accountService.getToggles(list, version);
    }

    /**
     * toggles is required and sent whole through addListParam, so an empty list still reaches the
     * builder; version is added only when non-null.
     */
    public final ApiRequest<ToggleList> getToggles(List<String> toggles, Integer version) {
        Intrinsics.checkNotNullParameter(toggles, "toggles");
        ApiRequestBuilder vkApiRequest = new ApiRequestBuilder<>("account.getToggles", ctx -> parseToggles(ctx));
        vkApiRequest.addListParam("toggles", toggles);
        if (version != null) {
            ApiRequestBuilder.addIntParam$default(vkApiRequest, "version", version.intValue(), 0, 0, 12, null);
        }
        return vkApiRequest;
    }

    private static final ToggleList parseToggles(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (ToggleList) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ToggleList.class).getType())).getResponse();
    }

    /**
     * Bits 2, 4, 8, 16 and 32 clear lastName, firstName, birthday, phone and checks; bit 1 is
     * never tested, so password is always forwarded. Mask 6 clears lastName and firstName.
     */
    public static ApiRequest checkPassword$default(AccountService accountService, String password, String lastName, String firstName, String birthday, String phone, List checks, int i, Object obj) {
        if ((i & 2) != 0) {
            lastName = null;
        }
        if ((i & 4) != 0) {
            firstName = null;
        }
        if ((i & 8) != 0) {
            birthday = null;
        }
        if ((i & 16) != 0) {
            phone = null;
        }
        if ((i & 32) != 0) {
            checks = null;
        }
        return accountService.checkPassword(password, lastName, firstName, birthday, phone, checks);
    }

    /**
     * password is the one required argument; each of the other five is added only when non-null,
     * in the order shown.
     */
    public final ApiRequest<PasswordCheck> checkPassword(String password, String lastName, String firstName, String birthday, String phone, List<Integer> checks) {
        Intrinsics.checkNotNullParameter(password, "password");
        ApiRequestBuilder vkApiRequest = new ApiRequestBuilder<>("account.checkPassword", ctx -> parseCheckPassword(ctx));
        ApiRequestBuilder.addStringParam$default(vkApiRequest, "password", password, 0, 0, 12, null);
        if (lastName != null) {
            // Unlike password, each optional string passes its own nonzero fifth argument and 4 as
            // the sixth.
            ApiRequestBuilder.addStringParam$default(vkApiRequest, "last_name", lastName, 0, 160, 4, null);
        }
        if (firstName != null) {
            ApiRequestBuilder.addStringParam$default(vkApiRequest, "first_name", firstName, 0, 160, 4, null);
        }
        if (birthday != null) {
            ApiRequestBuilder.addStringParam$default(vkApiRequest, "birthday", birthday, 0, 10, 4, null);
        }
        if (phone != null) {
            ApiRequestBuilder.addStringParam$default(vkApiRequest, "phone", phone, 0, 30, 4, null);
        }
        if (checks != null) {
            // checks goes through addListParam like toggles, so a non-null empty list is still
            // passed on.
            vkApiRequest.addListParam("checks", checks);
        }
        return vkApiRequest;
    }

    /**
     * Same parse steps as the other parsers, with PasswordCheck as the RootResponse type argument.
     */
    private static final PasswordCheck parseCheckPassword(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (PasswordCheck) ((RootResponse) ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, PasswordCheck.class).getType())).getResponse();
    }
}
