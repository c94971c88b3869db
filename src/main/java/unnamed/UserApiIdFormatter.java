/*
 * Kotlin function object that turns a user track into its user's apiId, written as a single-quoted
 * SQL string literal for building in lists, with one shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.api.model.GsonUserTrack;

final class UserApiIdFormatter extends Lambda<String> implements Function1<GsonUserTrack, String> {
    public static final UserApiIdFormatter instance = new UserApiIdFormatter();

    UserApiIdFormatter() {
        super(1);
    }

    @Override
    public final String invoke(GsonUserTrack it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Doubles single quotes so the id stays a plain SQL literal
        return "'" + String.valueOf(it.getUser().apiId).replace("'", "''") + "'";
    }
}
