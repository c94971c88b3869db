package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** Stand-in of the VK SDK's query-string builder, which the tree lacks: a form body of the parameters and the API version. */
public final class QueryStringGenerator {
    public static final Companion Companion = new Companion();

    private QueryStringGenerator() {
    }

    /** TokenRequest's form: the parameters, then "v" (the API version); the other arguments are Kotlin's defaults. */
    public static String buildQueryString(Companion companion, Map<String, String> params, String version, String unusedToken,
                                          int appId, String unusedSecret, int mask, Object marker) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8")).append('&');
            }
            return query.append("v=").append(URLEncoder.encode(version, "UTF-8")).toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
