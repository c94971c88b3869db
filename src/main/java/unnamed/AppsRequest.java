package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/** An apps.* call whose answer is a flag: {"response": 1} is true, any other number false. */
public abstract class AppsRequest extends ApiRequest4<Boolean> {

    protected AppsRequest(String method) {
        super(method);
    }

    @Override
    public Boolean parseResponse(JSONObject responseJson) throws Exception {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        return responseJson.getInt("response") == 1;
    }
}
