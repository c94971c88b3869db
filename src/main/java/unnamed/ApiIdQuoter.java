/*
 * Turns a GsonBaseEntry into its apiId as a quoted SQL string literal; queryByServerIds maps this
 * over DTOs to build a "serverId in (...)" list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.pelraro.moosic.api.model.GsonBaseEntry;

final class ApiIdQuoter extends Lambda implements Function1 {
    public static final ApiIdQuoter INSTANCE = new ApiIdQuoter();

    ApiIdQuoter() {
        super(1);
    }

    /**
     * A null apiId goes through String.valueOf and becomes 'null'. For example, the id it's
     * becomes 'it''s'.
     */
    public final String invoke(GsonBaseEntry it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Quotes inside the id are doubled so it stays one SQL string literal
        return "'" + String.valueOf(it.apiId).replace("'", "''") + "'";
    }

    /**
     * Untyped Function1 entry point; it casts the argument to GsonBaseEntry.
     */
    @Override
    public Object invoke(Object p1) {
        return this.invoke((GsonBaseEntry)p1);
    }
}
