/*
 * Kotlin function that maps a scope name to a ScopeItem holding its value from $scopes, or to null
 * when the scope is absent or its value is empty or only whitespace.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

final class ScopeLookup extends Lambda implements Function1 {
    final Map<String, String> $scopes;

    ScopeLookup(Map<String, String> map) {
        super(1);
        this.$scopes = map;
    }

    @Override
    public final Object invoke(Object obj) {
        String scope = (String) obj;
        Intrinsics.checkNotNullParameter(scope, "scope");
        String str = this.$scopes.get(scope);
        if (str != null && !StringsKt.isBlank(str)) {
            return new ScopeItem(scope, str);
        }
        return null;
    }
}
