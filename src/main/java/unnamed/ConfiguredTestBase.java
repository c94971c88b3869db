/*
 * Base for API requests whose constructor copies every default header pair onto the request, then
 * turns on caching, prepares the request and marks it retryable, in that order.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConfiguredTestBase<T> extends BaseApiRequest<T> {
    public ConfiguredTestBase(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "methodName");
        for (Pair<String, String> pair : new DefaultHeaders().getHeaders()) {
            addHeader(pair.component1(), pair.component2());
        }
        setCacheEnabled(true);
        prepareRequest();
        setRetryable(true);
    }
}
