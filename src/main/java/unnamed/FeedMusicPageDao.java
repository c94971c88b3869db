/*
 * Stores feed music pages through the EntityStorage base and reads them back joined with two photo
 * rows. queryFeedPages builds a select that left-joins the Photos table twice, under the aliases
 * avatar and image. It wraps the resulting cursor in FeedPageCursor, which maps column positions
 * once per cursor and fills each page view and its two photos as rows are read. deletePages
 * removes pages by their _id values in a single statement.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.pelraro.moosic.model.entities.FeedMusicPage;
import ru.pelraro.moosic.model.entities.FeedMusicPageId;
import ru.pelraro.moosic.model.entities.FeedPageView;
import ru.pelraro.moosic.model.entities.Photo;

public final class FeedMusicPageDao extends EntityStorage<FeedMusicPageId, FeedMusicPage> {
    /**
     * List view over a cursor; the three field arrays are resolved once in the constructor, so
     * readRow only copies values.
     */
    private static final class FeedPageCursor extends CursorBackedList<FeedPageView> {
        private final Field[] pageFields;
        private final Field[] avatarFields;
        private final Field[] imageFields;

        public FeedPageCursor(Cursor cursor) {
            super(cursor);
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            // Page columns are mapped without a prefix. The photo mappings use the "avatar" and
            // "image" prefixes that appendColumns gives the joined columns in queryFeedPages, so
            // both places must use the same prefix strings.
            Field[] pageMapping = CursorFieldMapper.mapCursorForRowType(cursor, FeedPageView.class, null);
            Intrinsics.checkNotNullExpressionValue(pageMapping, "mapCursorForRowType(curs\u2026geView::class.java, null)");
            this.pageFields = pageMapping;
            Field[] avatarMapping = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "avatar");
            Intrinsics.checkNotNullExpressionValue(avatarMapping, "mapCursorForRowType(curs\u2026to::class.java, \"avatar\")");
            this.avatarFields = avatarMapping;
            Field[] imageMapping = CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "image");
            Intrinsics.checkNotNullExpressionValue(imageMapping, "mapCursorForRowType(curs\u2026oto::class.java, \"image\")");
            this.imageFields = imageMapping;
        }

        @Override  // unnamed.CursorBackedList
        public FeedPageView readRow(Cursor cursor) {
            Intrinsics.checkNotNullParameter(cursor, "cursor");
            Object row = CursorFieldMapper.readObjectFromCursor(cursor, new FeedPageView(), this.pageFields);
            Intrinsics.checkNotNullExpressionValue(row, "readObjectFromCursor(cur\u2026 FeedPageView(), mapPage)");
            FeedPageView feedPageView = (FeedPageView)row;
            // Fills in place the photo objects the page view already holds, so the return value is
            // not needed.
            CursorFieldMapper.readObjectFromCursor(cursor, feedPageView.getAvatar(), this.avatarFields);
            CursorFieldMapper.readObjectFromCursor(cursor, feedPageView.getImage(), this.imageFields);
            return feedPageView;
        }
    }

    public FeedMusicPageDao(MusicDatabase appData) {
        super(appData, FeedMusicPage.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    public final void deletePages(List<? extends FeedMusicPage> pages) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        // Collects the ids first; for pages 3 and 7 the statement becomes "delete from
        // FeedMusicPages where _id in (3, 7)".
        Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(pages, 10));
        for(FeedMusicPage page : pages) {
            long _id = page.get_id();
            ((List)ids).add(_id);
        }
        // A limit of -1 in joinToString means no truncation, so every id ends up in the list.
        String s = StringsKt.trimIndent("\n            delete from FeedMusicPages\n            where _id in (" + CollectionsKt.joinToString(ids, ", ", "", "", -1, "...", null) + ")\n        ");
        this.getDatabase().execSQL(s);
    }

    @Override  // unnamed.EntityStorage
    public FeedMusicPage createEmpty() {
        return new FeedMusicPage();
    }

    public final CursorBackedList<FeedPageView> queryFeedPages() {
        // Select-list columns for each joined photo, prefixed so they don't clash with the page
        // columns or with each other.
        StringBuilder avatarColumns = CursorFieldMapper.appendColumns(Photo.class, "avatar", new StringBuilder());
        StringBuilder imageColumns = CursorFieldMapper.appendColumns(Photo.class, "image", new StringBuilder());
        // Newest pages come first by the created column; the left joins keep pages that have no
        // matching avatar or image row.
        String s = StringsKt.trimIndent("\n            select FeedMusicPages.*, \n            " + avatarColumns + ",\n            " + imageColumns + "\n            from FeedMusicPages\n            left join Photos avatar on avatar._id = avatar\n            left join Photos image on image._id = image\n            order by created desc\n        ");
        Cursor cursor = this.getDatabase().rawQuery(s, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "cursor");
        return new FeedPageCursor(cursor);
    }
}
