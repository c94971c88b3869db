package unnamed;

import com.vk.dto.common.id.UserId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A VK API method call: its name, its parameters in the order they were added, and the Transformer that reads the answer.
 * Numbers, ids and string lengths are checked against the bounds the caller gives; a value out of bounds throws
 * IllegalArgumentException. The static *$default forms take the bounds the caller leaves out from the mask:
 * bit 4 drops the lower bound, bit 8 the upper one.
 */
public class ApiRequestBuilder<T> implements ApiRequest<T> {

    private final String method;

    private final Transformer<T> parser;

    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public ApiRequestBuilder(String method, Transformer<T> parser) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(parser, "parser");
        this.method = method;
        this.parser = parser;
    }

    @Override
    public Transformer<T> getParser() {
        return parser;
    }

    /** The method name, which the API host resolves. */
    @Override
    public String getUrl() {
        return method;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public final void addParam(String name, boolean value) {
        params.put(name, value ? "1" : "0");
    }

    public final void addIntParam(String name, int value, int min, int max) {
        if (value < min || value > max) {
            throw new IllegalArgumentException("Param " + name + " not in " + min + ".." + max);
        }
        params.put(name, Integer.toString(value));
    }

    public final void addStringParam(String name, String value, int minLength, int maxLength) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.length() < minLength || value.length() > maxLength) {
            throw new IllegalArgumentException("Param " + name + " length not in " + minLength + ".." + maxLength);
        }
        params.put(name, value);
    }

    public final void addIdParam(String name, UserId value, long min, long max) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(name, idText(name, value.getValue(), min, max));
    }

    /** The items go comma-separated; ids are checked against the bounds, other items are sent as their text. */
    public final void addListParam(String name, List<?> values, long min, long max) {
        Intrinsics.checkNotNullParameter(values, "values");
        List<String> texts = new ArrayList<>(values.size());
        for (Object item : values) {
            texts.add(item instanceof UserId ? idText(name, ((UserId) item).getValue(), min, max) : String.valueOf(item));
        }
        params.put(name, String.join(",", texts));
    }

    public final void addListParam(String name, List<?> values) {
        addListParam(name, values, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    private static String idText(String name, long id, long min, long max) {
        if (id < min || id > max) {
            throw new IllegalArgumentException("Param " + name + " not in " + min + ".." + max);
        }
        return Long.toString(id);
    }

    public static void addIntParam$default(ApiRequestBuilder<?> request, String name, int value, int min, int max, int mask, Object marker) {
        request.addIntParam(name, value, (mask & 4) != 0 ? Integer.MIN_VALUE : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    public static void addStringParam$default(ApiRequestBuilder<?> request, String name, String value, int minLength, int maxLength, int mask, Object marker) {
        request.addStringParam(name, value, (mask & 4) != 0 ? 0 : minLength, (mask & 8) != 0 ? Integer.MAX_VALUE : maxLength);
    }

    public static void addIdParam$default(ApiRequestBuilder<?> request, String name, UserId value, long min, long max, int mask, Object marker) {
        request.addIdParam(name, value, (mask & 4) != 0 ? Long.MIN_VALUE : min, (mask & 8) != 0 ? Long.MAX_VALUE : max);
    }

    public static void addListParam$default(ApiRequestBuilder<?> request, String name, List<?> values, long min, long max, int mask, Object marker) {
        request.addListParam(name, values, (mask & 4) != 0 ? Long.MIN_VALUE : min, (mask & 8) != 0 ? Long.MAX_VALUE : max);
    }
}
