/*
 * Reads rows of the homePageAlbums query into linked objects that pair a home-page link with an
 * album list item and its cover. The constructor resolves field arrays for the album, link and
 * cover prefixes once, and readRow reuses them for every row. The query must therefore select
 * columns under exactly those three prefixes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.links.HomePageAlbumLink;
import ru.pelraro.moosic.model.types.LinkedObject;

public final class HomePageAlbumCursor extends CursorBackedList<LinkedObject<HomeMusicPage, AlbumListItemView, AlbumId>> {
    private final Field[] albumFields;
    private final Field[] coverFields;
    private final Field[] linkFields;

    HomePageAlbumCursor(Cursor cursor) {
        super(cursor);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        Field[] albumFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, AlbumListItemView.class, "album");
        Intrinsics.checkNotNullExpressionValue(albumFieldArray, "mapCursorForRowType(curs…iew::class.java, \"album\")");
        this.albumFields = albumFieldArray;
        Field[] linkFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, HomePageAlbumLink.class, "link");
        Intrinsics.checkNotNullExpressionValue(linkFieldArray, "mapCursorForRowType(curs…Link::class.java, \"link\")");
        this.linkFields = linkFieldArray;
        Field[] coverFieldArray = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover");
        Intrinsics.checkNotNullExpressionValue(coverFieldArray, "mapCursorForRowType(curs…oto::class.java, \"cover\")");
        this.coverFields = coverFieldArray;
    }

    /**
     * The link, the data and the cover are created before populating because populateFields fills
     * the objects returned by the getters. The link fields go into the HomePageAlbumLink, not the
     * album. A fresh LinkedObject is built for every row, so returned items are never shared
     * between rows.
     */
    @Override
    public LinkedObject<HomeMusicPage, AlbumListItemView, AlbumId> readRow(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        LinkedObject<HomeMusicPage, AlbumListItemView, AlbumId> linkedObject = new LinkedObject<>();
        linkedObject.setLink(new HomePageAlbumLink());
        linkedObject.setData(new AlbumListItemView());
        linkedObject.getData().setCover(new Photo());
        CursorFieldMapper.populateFields(cursor, linkedObject.getData(), this.albumFields);
        CursorFieldMapper.populateFields(cursor, linkedObject.getLink(), this.linkFields);
        CursorFieldMapper.populateFields(cursor, linkedObject.getData().getCover(), this.coverFields);
        return linkedObject;
    }
}
