/*
 * Builds requests for the remote "identity." methods that manage a user's phones, emails,
 * addresses, labels and card. Each public method creates an ApiRequestBuilder named after the
 * remote method with a parser lambda, adds the required parameters every time and each optional
 * one only when it is non-null, then returns the builder as an ApiRequest. Each private parse
 * method reads the JSON through ApiHolder's Gson as a RootResponse that wraps the expected type,
 * and returns its response.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IdentityApi {
    /**
     * The phone number is always sent. label_id (taken from the label type's getValue) and
     * label_name are sent only when given. The reply is parsed as PhoneLabelResponse.
     */
    public final ApiRequest<PhoneLabelResponse> addPhone(String phone, PhoneLabelType phoneLabelType, String labelName) {
        Intrinsics.checkNotNullParameter(phone, "phoneNumber");
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.addPhone", response -> parseAddPhoneResult(response));
        // The trailing arguments are Kotlin default-argument values and mask.
        ApiRequestBuilder.addStringParam$default(api, "phone_number", phone, 0, 0, 12, null);
        if (phoneLabelType != null) {
            ApiRequestBuilder.addIntParam$default(api, "label_id", phoneLabelType.getValue(), 0, 0, 12, null);
        }
        if (labelName != null) {
            ApiRequestBuilder.addStringParam$default(api, "label_name", labelName, 0, 0, 12, null);
        }
        return api;
    }

    /**
     * Sends only the address id, and reads the reply as a ServiceCode.
     */
    public final ApiRequest<ServiceCode> deleteAddress(int addressId) {
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.deleteAddress", response -> parseDeleteAddressResult(response));
        // Id parameters pass mask 8 instead of the 12 used for the optional parameters, so one
        // fewer trailing argument is replaced by its default.
        ApiRequestBuilder.addIntParam$default(api, "id", addressId, 0, 0, 8, null);
        return api;
    }

    /**
     * Country id, city id and the address text are required. Postal code, label_id (from
     * addressType) and label_name are added only when non-null.
     */
    public final ApiRequest<IdentityAddressResponse> addAddress(int countryId, int cityId, String address, String postalCode, OptionValue addressType, String labelName) {
        Intrinsics.checkNotNullParameter(address, "specifiedAddress");
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.addAddress", response -> parseAddAddressResult(response));
        ApiRequestBuilder.addIntParam$default(api, "country_id", countryId, 0, 0, 8, null);
        ApiRequestBuilder.addIntParam$default(api, "city_id", cityId, 0, 0, 8, null);
        ApiRequestBuilder.addStringParam$default(api, "specified_address", address, 0, 0, 12, null);
        if (postalCode != null) {
            ApiRequestBuilder.addStringParam$default(api, "postal_code", postalCode, 0, 0, 12, null);
        }
        if (addressType != null) {
            ApiRequestBuilder.addIntParam$default(api, "label_id", addressType.getValue(), 0, 0, 12, null);
        }
        if (labelName != null) {
            ApiRequestBuilder.addStringParam$default(api, "label_name", labelName, 0, 0, 12, null);
        }
        return api;
    }

    /**
     * Has the same parameters as addAddress plus the id of the address being edited. The gmtOffset
     * argument supplies label_id through getValue.
     */
    public final ApiRequest<IdentityAddressResponse> editAddress(int addressId, int countryId, int cityCode, String address, String postalCode, AddressType gmtOffset, String labelName) {
        Intrinsics.checkNotNullParameter(address, "specifiedAddress");
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.editAddress", response -> parseEditAddressResult(response));
        ApiRequestBuilder.addIntParam$default(api, "id", addressId, 0, 0, 8, null);
        ApiRequestBuilder.addIntParam$default(api, "country_id", countryId, 0, 0, 8, null);
        ApiRequestBuilder.addIntParam$default(api, "city_id", cityCode, 0, 0, 8, null);
        ApiRequestBuilder.addStringParam$default(api, "specified_address", address, 0, 0, 12, null);
        if (postalCode != null) {
            ApiRequestBuilder.addStringParam$default(api, "postal_code", postalCode, 0, 0, 12, null);
        }
        if (gmtOffset != null) {
            ApiRequestBuilder.addIntParam$default(api, "label_id", gmtOffset.getValue(), 0, 0, 12, null);
        }
        if (labelName != null) {
            ApiRequestBuilder.addStringParam$default(api, "label_name", labelName, 0, 0, 12, null);
        }
        return api;
    }

    /**
     * Sends the phone id and the new number. label_id and label_name are optional, and the reply
     * has the same type as addPhone's.
     */
    public final ApiRequest<PhoneLabelResponse> editPhone(int phoneId, String phoneNumber, PhoneType phoneType, String labelName) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.editPhone", response -> parseEditPhoneResult(response));
        ApiRequestBuilder.addIntParam$default(api, "id", phoneId, 0, 0, 8, null);
        ApiRequestBuilder.addStringParam$default(api, "phone_number", phoneNumber, 0, 0, 12, null);
        if (phoneType != null) {
            ApiRequestBuilder.addIntParam$default(api, "label_id", phoneType.getValue(), 0, 0, 12, null);
        }
        if (labelName != null) {
            ApiRequestBuilder.addStringParam$default(api, "label_name", labelName, 0, 0, 12, null);
        }
        return api;
    }

    /**
     * Sends only the email id. The reply is a ServiceCode.
     */
    public final ApiRequest<ServiceCode> deleteEmail(int emailId) {
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.deleteEmail", response -> parseDeleteEmailResult(response));
        ApiRequestBuilder.addIntParam$default(api, "id", emailId, 0, 0, 8, null);
        return api;
    }

    /**
     * Takes no parameters. The whole reply is parsed into IdentityGetCardResponse.
     */
    public final ApiRequest<IdentityGetCardResponse> getCard() {
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.getCard", response -> parseCard(response));
        return api;
    }

    /**
     * Without a contact type the "type" parameter is left out. With one, its getValue is sent as a
     * string parameter, unlike the int label_id elsewhere.
     */
    public final ApiRequest<List<IdentityLabel>> getLabels(ContactType contactType) {
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.getLabels", response -> parseLabels(response));
        if (contactType != null) {
            ApiRequestBuilder.addStringParam$default(api, "type", contactType.getValue(), 0, 0, 12, null);
        }
        return api;
    }

    /**
     * The email is required. labelId supplies label_id through getValue. The reply is a
     * BaseCreateResponse, whereas editEmail gets a ServiceCode.
     */
    public final ApiRequest<BaseCreateResponse> addEmail(String emailPhone, ApiVersion labelId, String labelName) {
        Intrinsics.checkNotNullParameter(emailPhone, "email");
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.addEmail", response -> parseAddEmailResult(response));
        ApiRequestBuilder.addStringParam$default(api, "email", emailPhone, 0, 0, 12, null);
        if (labelId != null) {
            ApiRequestBuilder.addIntParam$default(api, "label_id", labelId.getValue(), 0, 0, 12, null);
        }
        if (labelName != null) {
            ApiRequestBuilder.addStringParam$default(api, "label_name", labelName, 0, 0, 12, null);
        }
        return api;
    }

    /**
     * Sends only the phone id and reads a ServiceCode.
     */
    public final ApiRequest<ServiceCode> deletePhone(int phoneId) {
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.deletePhone", response -> parseDeletePhoneResult(response));
        ApiRequestBuilder.addIntParam$default(api, "id", phoneId, 0, 0, 8, null);
        return api;
    }

    /**
     * Sends the email id and the new address. The label parameters are optional, as in addEmail.
     */
    public final ApiRequest<ServiceCode> editEmail(int emailId, String email, Ratio labelId, String labelName) {
        Intrinsics.checkNotNullParameter(email, "email");
        ApiRequestBuilder api = new ApiRequestBuilder<>("identity.editEmail", response -> parseEditEmailResult(response));
        ApiRequestBuilder.addIntParam$default(api, "id", emailId, 0, 0, 8, null);
        ApiRequestBuilder.addStringParam$default(api, "email", email, 0, 0, 12, null);
        if (labelId != null) {
            ApiRequestBuilder.addIntParam$default(api, "label_id", labelId.getValue(), 0, 0, 12, null);
        }
        if (labelName != null) {
            ApiRequestBuilder.addStringParam$default(api, "label_name", labelName, 0, 0, 12, null);
        }
        return api;
    }

    /**
     * The parameterized type RootResponse<IdentityGetCardResponse> lets Gson fill the generic
     * response field with the right class. The cast and getResponse then unwrap it.
     */
    private static final IdentityGetCardResponse parseCard(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, IdentityGetCardResponse.class).getType());
        IdentityGetCardResponse result = (IdentityGetCardResponse) ((RootResponse) o).getResponse();
        return result;
    }

    /**
     * The type is nested as RootResponse<List<IdentityLabel>>, so each list element becomes an
     * IdentityLabel rather than a generic map.
     */
    private static final List parseLabels(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        com.google.gson.Gson api = ApiHolder.INSTANCE.getGson();
        Class c = List.class;
        Object o = api.fromJson(it, TypeToken.getParameterized(RootResponse.class, TypeToken.getParameterized(c, IdentityLabel.class).getType()).getType());
        List result = (List) ((RootResponse) o).getResponse();
        return result;
    }

    /**
     * Unwraps RootResponse<IdentityAddressResponse> for editAddress.
     */
    private static final IdentityAddressResponse parseEditAddressResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, IdentityAddressResponse.class).getType());
        IdentityAddressResponse result = (IdentityAddressResponse) ((RootResponse) o).getResponse();
        return result;
    }

    /**
     * The three delete parsers and the editEmail parser share this RootResponse<ServiceCode>
     * unwrapping.
     */
    private static final ServiceCode parseDeleteAddressResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType());
        ServiceCode result = (ServiceCode) ((RootResponse) o).getResponse();
        return result;
    }

    private static final ServiceCode parseDeleteEmailResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType());
        ServiceCode result = (ServiceCode) ((RootResponse) o).getResponse();
        return result;
    }

    private static final ServiceCode parseEditEmailResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType());
        ServiceCode result = (ServiceCode) ((RootResponse) o).getResponse();
        return result;
    }

    /**
     * Unwraps the PhoneLabelResponse for editPhone. addPhone's parser below does the same.
     */
    private static final PhoneLabelResponse parseEditPhoneResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, PhoneLabelResponse.class).getType());
        PhoneLabelResponse result = (PhoneLabelResponse) ((RootResponse) o).getResponse();
        return result;
    }

    private static final ServiceCode parseDeletePhoneResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, ServiceCode.class).getType());
        ServiceCode result = (ServiceCode) ((RootResponse) o).getResponse();
        return result;
    }

    private static final PhoneLabelResponse parseAddPhoneResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, PhoneLabelResponse.class).getType());
        PhoneLabelResponse result = (PhoneLabelResponse) ((RootResponse) o).getResponse();
        return result;
    }

    /**
     * Unwraps the BaseCreateResponse returned for addEmail.
     */
    private static final BaseCreateResponse parseAddEmailResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, BaseCreateResponse.class).getType());
        BaseCreateResponse result = (BaseCreateResponse) ((RootResponse) o).getResponse();
        return result;
    }

    /**
     * Unwraps IdentityAddressResponse for addAddress, the same way as for editAddress.
     */
    private static final IdentityAddressResponse parseAddAddressResult(JsonReader it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Object o = ApiHolder.INSTANCE.getGson().fromJson(it, TypeToken.getParameterized(RootResponse.class, IdentityAddressResponse.class).getType());
        IdentityAddressResponse result = (IdentityAddressResponse) ((RootResponse) o).getResponse();
        return result;
    }
}
