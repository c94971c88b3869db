package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.api.model.GsonArtist;

/**
 * Turns a GsonArtist into its apiId written as a quoted SQL string literal, for the in clause in
 * getByServerIds.
 */
final class ApiIdQuoter extends Lambda implements Function1<GsonArtist, String> {
    public static final ApiIdQuoter INSTANCE = new ApiIdQuoter();

    ApiIdQuoter() {
        super(1);
    }

    @Override
    public final String invoke(GsonArtist it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String str = it.apiId;
        Intrinsics.checkNotNullExpressionValue(str, "it.apiId");
        // single quotes are doubled so the id stays one SQL string literal
        return "'" + str.replace("'", "''") + "'";
    }
}
