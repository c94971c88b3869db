package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Method;

final class GetterMethodFilter extends Lambda<Boolean> implements Function1<Method, Boolean> {

    public static final GetterMethodFilter INSTANCE = new GetterMethodFilter();

    GetterMethodFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Method m) {
        String name = m.getName();
        Intrinsics.checkNotNullExpressionValue(name, "m.name");
        // Keeps get* methods whose return type's superclass, or that superclass's superclass, is
        // EntityStorage. A null superclass, such as for Object, interfaces or primitives, is never
        // matched.
        return kotlin.text.StringsKt.startsWith(name, "get", false)
                && (Intrinsics.areEqual(m.getReturnType().getSuperclass(), EntityStorage.class)
                        || Intrinsics.areEqual(m.getReturnType().getSuperclass() == null
                            ? null : m.getReturnType().getSuperclass().getSuperclass(), EntityStorage.class));
    }
}
