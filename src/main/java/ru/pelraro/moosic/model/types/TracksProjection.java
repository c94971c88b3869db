/*
 * Chooses what a tracks query selects. Each constant builds its column list from a TracksScope,
 * which supplies the play-id and position columns, and may add a join clause through
 * getJoinTables. The item projections list TracklistItem fields under the track alias, then
 * optional cover and link fields, and end with the scope's playId and position aliases. COUNT,
 * TRACK_PLAY_ID and TRACK each return a single expression. Every getColumns rejects a null scope,
 * even where the scope is unused.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.entities.links.AlbumTrackLink;
import ru.pelraro.moosic.model.entities.links.MatchedPlaylistTrackLink;
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink;

import unnamed.CursorFieldMapper;
import kotlin.jvm.internal.Intrinsics;

public enum TracksProjection {
    COUNT {
        @Override
        public String getColumns(TracksScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            // Ignores the scope and counts all rows the query produces.
            return "count (*)";
        }
    },
    TRACK_PLAY_ID {
        @Override
        public String getColumns(TracksScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            return scope.getPlayIdColumn();
        }
    },
    TRACK {
        @Override
        public String getColumns(TracksScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            // Selects every column of the row aliased track, so the query must use that alias.
            return "track.*";
        }
    },
    TRACKLIST_ITEM {
        @Override
        public String getColumns(TracksScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            StringBuilder builder = new StringBuilder();
            // The output is the track fields, a comma and newline, the cover fields, another comma
            // and newline, then two indented lines that alias the scope's play-id column as playId
            // and its position column as position.
            CursorFieldMapper.appendFields(TracklistItem.class, "track", builder);
            builder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "cover", builder);
            return builder.append(",\n").append("   " + scope.getPlayIdColumn() + " as playId,\n")
                    .append("   " + scope.getTrackPositionColumn() + " as position\n").toString();
        }

        @Override
        public String getJoinTables() {
            // The left join keeps tracks without a cover; for those tracks the cover columns come
            // back null.
            return "left join Photos cover on cover._id = track.cover\n";
        }
    },
    CHART_ITEM {
        @Override
        public String getColumns(TracksScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            StringBuilder builder = new StringBuilder();
            CursorFieldMapper.appendFields(TracklistItem.class, "track", builder);
            // Reads chartState from the link alias without joining it here, so the surrounding
            // query has to provide link; no cover columns are selected.
            return builder.append(",\nlink.chartState as chartState,\n")
                    .append("   " + scope.getPlayIdColumn() + " as playId,\n")
                    .append("   " + scope.getTrackPositionColumn() + " as position\n").toString();
        }
    },
    ALBUM_ITEM {
        @Override
        public String getColumns(TracksScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            StringBuilder builder = new StringBuilder();
            CursorFieldMapper.appendFields(TracklistItem.class, "track", builder);
            builder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "cover", builder);
            builder.append(",\n");
            // Link fields come from AlbumTrackLink, again under a link alias that this projection
            // does not join.
            CursorFieldMapper.appendFields(AlbumTrackLink.class, "link", builder);
            return builder.append(",\n").append("   " + scope.getPlayIdColumn() + " as playId,\n")
                    .append("   " + scope.getTrackPositionColumn() + " as position\n").toString();
        }

        @Override
        public String getJoinTables() {
            return "left join Photos cover on cover._id = track.cover\n";
        }
    },
    PLAYLIST_ITEM {
        @Override
        public String getColumns(TracksScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            StringBuilder builder = new StringBuilder();
            CursorFieldMapper.appendFields(TracklistItem.class, "track", builder);
            builder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "cover", builder);
            builder.append(",\n");
            // Same layout as ALBUM_ITEM, with PlaylistTrackLink fields.
            CursorFieldMapper.appendFields(PlaylistTrackLink.class, "link", builder);
            return builder.append(",\n").append("   " + scope.getPlayIdColumn() + " as playId,\n")
                    .append("   " + scope.getTrackPositionColumn() + " as position\n").toString();
        }

        @Override
        public String getJoinTables() {
            return "left join Photos cover on cover._id = track.cover\n";
        }
    },
    MATCHED_PLAYLIST_ITEM {
        @Override
        public String getColumns(TracksScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            StringBuilder builder = new StringBuilder();
            CursorFieldMapper.appendFields(TracklistItem.class, "track", builder);
            builder.append(",\n");
            CursorFieldMapper.appendFields(Photo.class, "cover", builder);
            builder.append(",\n");
            // Same layout, with MatchedPlaylistTrackLink fields.
            CursorFieldMapper.appendFields(MatchedPlaylistTrackLink.class, "link", builder);
            return builder.append(",\n").append("   " + scope.getPlayIdColumn() + " as playId,\n")
                    .append("   " + scope.getTrackPositionColumn() + " as position\n").toString();
        }

        @Override
        public String getJoinTables() {
            return "left join Photos cover on cover._id = track.cover\n";
        }
    };
    
    /**
     * Nothing in this enum assigns this field, so getJoinTables returns null for COUNT,
     * TRACK_PLAY_ID, TRACK and CHART_ITEM.
     */
    private String joinTables;

    /**
     * Each body returns columns separated by commas, with no trailing comma.
     */
    public abstract String getColumns(TracksScope scope);

    public String getJoinTables() {
        return this.joinTables;
    }
}
