package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * A superapp API call: the method name, its parameters in the order they were added, and how the JSON answer becomes T.
 * Subclasses override parse or parseResponse (the callers use both names for the one hook).
 */
public abstract class ApiRequest4<T> {

    private final String method;

    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected ApiRequest4(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        this.method = method;
    }

    public final String getMethod() {
        return method;
    }

    public final LinkedHashMap<String, String> getParams() {
        return params;
    }

    public String getTag() {
        return method;
    }

    /** A null value leaves the parameter out. */
    protected final ApiRequest4<T> addParam(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    protected final ApiRequest4<T> addParam(String name, int value) {
        return addParam(name, Integer.toString(value));
    }

    protected final ApiRequest4<T> addParam(String name, long value) {
        return addParam(name, Long.toString(value));
    }

    /** Booleans go as "1" or "0". */
    protected final ApiRequest4<T> addParam(String name, boolean value) {
        return addParam(name, value ? "1" : "0");
    }

    public T parse(JSONObject responseJson) throws Exception {
        return parseResponse(responseJson);
    }

    /** Without an override the answer is handed on as the JSON object itself. */
    @SuppressWarnings("unchecked")
    public T parseResponse(JSONObject responseJson) throws Exception {
        Intrinsics.checkNotNullParameter(responseJson, "responseJson");
        return (T) responseJson;
    }
}
