/*
 * A zero-argument function that returns the same RequestBody on every invoke, so a fixed body can
 * fill a provider slot.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConstantBodyProvider extends Lambda implements Function0 {
    final RequestBody requestBody;

    ConstantBodyProvider(RequestBody requestBody) {
        super(0);
        this.requestBody = requestBody;
    }

    @Override
    public final RequestBody invoke() {
        return this.requestBody;
    }
}
