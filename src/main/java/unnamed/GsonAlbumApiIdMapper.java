/*
 * A Kotlin function object that maps a server album to its apiId as an SQL string literal.
 * findByServerIds passes the shared INSTANCE to mapCollection when building its in-list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.api.model.GsonAlbum;

final class GsonAlbumApiIdMapper extends Lambda<String> implements Function1<GsonAlbum, String> {
    public static final GsonAlbumApiIdMapper INSTANCE = new GsonAlbumApiIdMapper();

    GsonAlbumApiIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(GsonAlbum it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String str = it.apiId;
        Intrinsics.checkNotNullExpressionValue(str, "it.apiId");
        // Quoted as an SQL string literal, with embedded quotes doubled.
        return '\'' + str.replace("'", "''") + '\'';
    }
}
