package unnamed;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.gson.stream.JsonReader;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

/**
 * Builds account.* API calls. Each method only assembles and returns the request. Optional
 * arguments are added only when non-null, so null leaves that parameter out entirely rather than
 * sending an empty value.
 */
public final class AccountService {

    public final ApiCall<AccountUserSettings> getProfileShortInfo(String superAppToken) {
        VkApiRequest vkApiRequest = new VkApiRequest<>("account.getProfileShortInfo", ctx -> parseProfileShortInfo(ctx));
        if (superAppToken != null) {
            VkApiRequest.addStringParam$default(vkApiRequest, "super_app_token", superAppToken, 0, 0, 12, null);
        }
        return vkApiRequest;
    }

    /**
     * The response is converted as ResultWrapper<AccountUserSettings>, and only its response part
     * is returned. The type given to TypeFactory must match the cast and the ApiCall type, or the
     * cast fails at run time.
     */
    private static final AccountUserSettings parseProfileShortInfo(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (AccountUserSettings) ((ResultWrapper) Converters.INSTANCE.get().convert(it, TypeFactory.parameterized(ResultWrapper.class, AccountUserSettings.class).build())).getResponse();
    }

    public final ApiCall<AccountProfileNavigationResponse> getProfileNavigationInfo() {
        return new VkApiRequest<>("account.getProfileNavigationInfo", ctx -> parseProfileNavigationInfo(ctx));
    }

    private static final AccountProfileNavigationResponse parseProfileNavigationInfo(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (AccountProfileNavigationResponse) ((ResultWrapper) Converters.INSTANCE.get().convert(it, TypeFactory.parameterized(ResultWrapper.class, AccountProfileNavigationResponse.class).build())).getResponse();
    }

    /**
     * Mask bits follow parameter order: 1 clears groupId, 2 clears userId, 4 clears appId. Mask 6
     * keeps only groupId. The trailing Object is not read.
     */
    public static ApiCall getEmail$default(AccountService accountService, UserId groupId, UserId userId, Integer appId, int i, Object obj) {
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
     * All three ids are optional and independent. With none given, the request carries no
     * parameters.
     */
    public final ApiCall<AccountEmailResponse> getEmail(UserId groupId, UserId userId, Integer appId) {
        VkApiRequest vkApiRequest = new VkApiRequest<>("account.getEmail", ctx -> parseEmail(ctx));
        if (groupId != null) {
            VkApiRequest.addIdParam$default(vkApiRequest, "group_id", groupId, 0L, 0L, 8, null);
        }
        if (userId != null) {
            VkApiRequest.addIdParam$default(vkApiRequest, "user_id", userId, 0L, 0L, 8, null);
        }
        if (appId != null) {
            VkApiRequest.addIntParam$default(vkApiRequest, "app_id", appId.intValue(), 0, 0, 8, null);
        }
        return vkApiRequest;
    }

    private static final AccountEmailResponse parseEmail(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (AccountEmailResponse) ((ResultWrapper) Converters.INSTANCE.get().convert(it, TypeFactory.parameterized(ResultWrapper.class, AccountEmailResponse.class).build())).getResponse();
    }

    /**
     * Same bit layout as getEmail$default: 1 groupId, 2 userId, 4 appId.
     */
    public static ApiCall getPhone$default(AccountService accountService, UserId groupId, UserId userId, Integer appId, int i, Object obj) {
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

    public final ApiCall<AccountGetPhoneResponse> getPhone(UserId groupId, UserId userId, Integer appId) {
        VkApiRequest vkApiRequest = new VkApiRequest<>("account.getPhone", ctx -> parsePhone(ctx));
        if (groupId != null) {
            VkApiRequest.addIdParam$default(vkApiRequest, "group_id", groupId, 0L, 0L, 8, null);
        }
        if (userId != null) {
            VkApiRequest.addIdParam$default(vkApiRequest, "user_id", userId, 0L, 0L, 8, null);
        }
        if (appId != null) {
            VkApiRequest.addIntParam$default(vkApiRequest, "app_id", appId.intValue(), 0, 0, 8, null);
        }
        return vkApiRequest;
    }

    private static final AccountGetPhoneResponse parsePhone(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (AccountGetPhoneResponse) ((ResultWrapper) Converters.INSTANCE.get().convert(it, TypeFactory.parameterized(ResultWrapper.class, AccountGetPhoneResponse.class).build())).getResponse();
    }

    public final ApiCall<ServiceCode> validateBirthday(String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        VkApiRequest vkApiRequest = new VkApiRequest<>("account.validateBirthday", ctx -> parseBirthdayValidation(ctx));
        VkApiRequest.addStringParam$default(vkApiRequest, "birthday", birthday, 0, 0, 12, null);
        return vkApiRequest;
    }

    private static final ServiceCode parseBirthdayValidation(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (ServiceCode) ((ResultWrapper) Converters.INSTANCE.get().convert(it, TypeFactory.parameterized(ResultWrapper.class, ServiceCode.class).build())).getResponse();
    }

    /**
     * Bit 1 would belong to the toggle list, but it is not checked, so the list is always the one
     * passed in. Only bit 2 resets version.
     */
    public static ApiCall getToggles$default(AccountService accountService, List list, Integer version, int i, Object obj) {
        if ((i & 2) != 0) {
            version = null;
        }
        return accountService.getToggles(list, version);
    }

    /**
     * toggles is required and always added, whether or not version is present.
     */
    public final ApiCall<ToggleList> getToggles(List<String> toggles, Integer version) {
        Intrinsics.checkNotNullParameter(toggles, "toggles");
        VkApiRequest vkApiRequest = new VkApiRequest<>("account.getToggles", ctx -> parseToggles(ctx));
        vkApiRequest.addListParam("toggles", toggles);
        if (version != null) {
            VkApiRequest.addIntParam$default(vkApiRequest, "version", version.intValue(), 0, 0, 12, null);
        }
        return vkApiRequest;
    }

    private static final ToggleList parseToggles(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (ToggleList) ((ResultWrapper) Converters.INSTANCE.get().convert(it, TypeFactory.parameterized(ResultWrapper.class, ToggleList.class).build())).getResponse();
    }

    /**
     * Password is bit 1 and is never defaulted. Bits 2 to 32 clear lastName, firstName, birthday,
     * phone and checks, in that order.
     */
    public static ApiCall checkPassword$default(AccountService accountService, String password, String lastName, String firstName, String birthday, String phone, List checks, int i, Object obj) {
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
     * Password is required and always added first. The five other fields are optional.
     */
    public final ApiCall<PasswordCheck> checkPassword(String password, String lastName, String firstName, String birthday, String phone, List<Integer> checks) {
        Intrinsics.checkNotNullParameter(password, "password");
        VkApiRequest vkApiRequest = new VkApiRequest<>("account.checkPassword", ctx -> parseCheckPassword(ctx));
        VkApiRequest.addStringParam$default(vkApiRequest, "password", password, 0, 0, 12, null);
        if (lastName != null) {
            // The optional strings pass explicit values 160, 10 and 30 with mask 4, where password
            // passes 0 with mask 12.
            VkApiRequest.addStringParam$default(vkApiRequest, "last_name", lastName, 0, 160, 4, null);
        }
        if (firstName != null) {
            VkApiRequest.addStringParam$default(vkApiRequest, "first_name", firstName, 0, 160, 4, null);
        }
        if (birthday != null) {
            VkApiRequest.addStringParam$default(vkApiRequest, "birthday", birthday, 0, 10, 4, null);
        }
        if (phone != null) {
            VkApiRequest.addStringParam$default(vkApiRequest, "phone", phone, 0, 30, 4, null);
        }
        if (checks != null) {
            vkApiRequest.addListParam("checks", checks);
        }
        return vkApiRequest;
    }

    private static final PasswordCheck parseCheckPassword(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (PasswordCheck) ((ResultWrapper) Converters.INSTANCE.get().convert(it, TypeFactory.parameterized(ResultWrapper.class, PasswordCheck.class).build())).getResponse();
    }
}
