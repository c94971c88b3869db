/*
 * Turns each row of the select built by ArtistDao.getHomePageArtists into a LinkedObject that
 * pairs an ArtistView with its HomePageArtistLink. Artist, link and photo columns are told apart
 * by their prefixes. The constructor resolves one field array per prefix from the cursor's
 * columns, and readRow reuses them for every row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.links.HomePageArtistLink;
import ru.pelraro.moosic.model.types.LinkedObject;

public final class HomeArtistCursor extends CursorBackedList<LinkedObject<HomeMusicPage, ArtistView, ArtistId>> {
    private final Field[] artistFields;
    private final Field[] linkFields;
    private final Field[] photoFields;

    HomeArtistCursor(Cursor cursor) {
        super(cursor);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        Field[] artistFields = CursorFieldMapper.mapFields(cursor, Artist.class, "artist");
        Intrinsics.checkNotNullExpressionValue(artistFields, "mapCursorForRowType(curs…st::class.java, \"artist\")");
        this.artistFields = artistFields;
        Field[] linkFields = CursorFieldMapper.mapFields(cursor, HomePageArtistLink.class, "link");
        Intrinsics.checkNotNullExpressionValue(linkFields, "mapCursorForRowType(curs…Link::class.java, \"link\")");
        this.linkFields = linkFields;
        Field[] photoFields = CursorFieldMapper.mapFields(cursor, Photo.class, "photo");
        Intrinsics.checkNotNullExpressionValue(photoFields, "mapCursorForRowType(curs…oto::class.java, \"photo\")");
        this.photoFields = photoFields;
    }

    @Override
    public LinkedObject<HomeMusicPage, ArtistView, ArtistId> readRow(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // A new pair is created per row, so the objects returned by separate readRow calls share
        // no state.
        LinkedObject<HomeMusicPage, ArtistView, ArtistId> linkedObject = new LinkedObject<>(new ArtistView(), new HomePageArtistLink());
        CursorFieldMapper.fillFields(cursor, linkedObject.getData(), this.artistFields);
        CursorFieldMapper.fillFields(cursor, linkedObject.getLink(), this.linkFields);
        // The photo columns go into the artist's avatar object. Because the join is a left join,
        // an artist without a matching photo row has null values in these columns.
        CursorFieldMapper.fillFields(cursor, linkedObject.getData().getAvatar(), this.photoFields);
        return linkedObject;
    }
}
