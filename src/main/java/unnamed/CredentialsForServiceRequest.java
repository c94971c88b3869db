/*
 * Builds the auth.getCredentialsForService API call. It adds the app identity, the request
 * timestamp and device ids as parameters, followed by every pair from DeviceParamsProvider.
 * parseResponse maps each JSON object in the "response" array to VkAuthCredentials. A missing
 * array yields an empty list.
 */
package unnamed;
import com.vk.superapp.api.dto.auth.VkAuthCredentials;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialsForServiceRequest extends JsonApiRequest<List<? extends VkAuthCredentials>> {
    public CredentialsForServiceRequest(String uuid, long timestamp, int appId, String packageName, String digestHash, String sdkVersion, String clientDeviceId, String clientExternalDeviceId) {
        super("auth.getCredentialsForService");
        // Only uuid, packageName and digestHash are checked. sdkVersion and both device ids are
        // not null-checked before addParam.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(digestHash, "digestHash");
        addParam("uuid", uuid);
        addLong("timestamp", timestamp);
        addInt("app_id", appId);
        addParam("package", packageName);
        addParam("digest_hash", digestHash);
        addParam("v_sdk", sdkVersion);
        addParam("client_device_id", clientDeviceId);
        addParam("client_external_device_id", clientExternalDeviceId);

        // The device parameters are added after the fixed ones. Each pair supplies a key, then a
        // value.
        for (ParamPair<String, String> pair : new DeviceParamsProvider().getDeviceParams()) {
            addParam(pair.component1(), pair.component2());
        }

    }

    @Override
    public List<VkAuthCredentials> parseResponse(JSONObject responseJson) throws JSONException {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        // A missing or non-array "response" returns an empty list instead of throwing.
        JSONArray optJSONArray = responseJson.optJSONArray("response");
        if (optJSONArray != null) {
            VkAuthCredentials.Companion companion = VkAuthCredentials.companion;
            // The list is pre-sized to the array length. The result can still be shorter, because
            // non-object entries are dropped.
            List<VkAuthCredentials> list = new ArrayList<>(optJSONArray.length());
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                // Array entries that are not JSON objects are skipped. For example, [obj, 5, obj]
                // yields two credentials.
                if (optJSONObject != null) {
                    Intrinsics.checkNotNullExpressionValue(optJSONObject, "optJSONObject(i)");
                    list.add(companion.fromJson(optJSONObject));
                }
            }
            return list;
        }
        return CollectionsKt.emptyList();
    }
}
