/*
 * Turns a GsonTrack into its apiId as a quoted SQL string literal, e.g. O'k becomes 'O''k'.
 * TrackDao.listTracksByServerIds passes the single shared INSTANCE to fill its serverId in (...)
 * list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.api.model.GsonTrack;

final class GsonTrackApiIdMapper extends Lambda<String> implements Function1<GsonTrack, String> {
    public static final GsonTrackApiIdMapper INSTANCE = new GsonTrackApiIdMapper();

    GsonTrackApiIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(GsonTrack it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String apiId = it.apiId;
        Intrinsics.checkNotNullExpressionValue(apiId, "it.apiId");
        // Quotes are doubled so the id stays a single SQL string literal.
        return "'"+apiId.replace("'", "''")+"'";
    }
}
