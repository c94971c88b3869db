/*
 * Describes, for each kind of track list, the SQL pieces that pick its tracks: a table expression,
 * a filter condition, an ordering, a row limit, and column expressions for the track id, position
 * and play id. Every fragment refers to the Tracks table through the alias track, and scopes that
 * join use the alias link for their link table. The abstract base supplies default columns and
 * limit. Each nested subclass overrides getTables, getClause and getOrder, plus whatever else
 * differs. The tracklist-backed scopes build their fragments from ids read off the object passed
 * to their constructor.
 */
package ru.pelraro.moosic.model.types;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import unnamed.DownloadState;
import unnamed.FlagUtils;

public abstract class TracksScope {
    /**
     * The Tracks table alone under the alias track. Playback, AllMy and SingleTrack use it
     * directly because they need no join.
     */
    private static final String DEFAULT_TABLES = "Tracks track";

    public static final Companion Companion = new Companion(null);

    /**
     * Stays -1 for every scope except Playback, whose getLimit returns 100 instead of reading this
     * field.
     */
    private final int limit;
    private final String trackIdColumn;
    private final String trackPositionColumn;
    private final String playIdColumn;

    /**
     * Defaults for scopes that read straight from the track alias. The id and play id are the
     * track's own _id, and the position column is the SQL literal null, so these scopes produce no
     * position.
     */
    private TracksScope() {
        this.limit = -1;
        this.trackIdColumn = "track._id";
        this.trackPositionColumn = "null";
        this.playIdColumn = "track._id";
    }

    /**
     * Every subclass calls this with null. The marker is ignored, and the private constructor sets
     * the defaults.
     */
    public TracksScope(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract String getClause();

    public int getLimit() {
        return this.limit;
    }

    public abstract String getOrder();

    public String getPlayIdColumn() {
        return this.playIdColumn;
    }

    public abstract String getTables();

    public String getTrackIdColumn() {
        return this.trackIdColumn;
    }

    public String getTrackPositionColumn() {
        return this.trackPositionColumn;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Narrows another tracklist's scope to a single item. It keeps that tracklist's tables and
     * condition, adds a match on the item's track id, and swaps the play id and position columns
     * for the item's own values as literals. The item's tracklist must be non-null, which is
     * checked here and again in getTables.
     */
    public static final class Reload extends TracksScope {
        private final TracklistItem track;
        private final String clause;
        private final String order;

        public Reload(TracklistItem track) {
            super(null);
            Intrinsics.checkNotNullParameter(track, "track");
            this.track = track;
            TracklistId tracklist = track.getTracklist();
            Intrinsics.checkNotNull(tracklist);
            // The parent condition is wrapped in parentheses because it may contain or. AllMy's A
            // or B or C becomes (A or B or C) and track._id = 42; without the parentheses, the and
            // would bind only to C. This string is built once, whereas getTables asks the
            // tracklist again on every call.
            this.clause = "(" + tracklist.getTracksScope().getClause() + ")\n   and track._id = " + track.get_id();
            this.order = "track._id";
        }

        @Override
        public String getClause() {
            return this.clause;
        }

        @Override
        public String getOrder() {
            return this.order;
        }

        /**
         * Returns the item's play id as SQL text, so every row of this scope carries that constant
         * rather than a column value. getTrackPositionColumn does the same with the position.
         */
        @Override
        public String getPlayIdColumn() {
            return String.valueOf(this.track.getPlayId());
        }

        @Override
        public String getTables() {
            TracklistId tracklist = this.track.getTracklist();
            Intrinsics.checkNotNull(tracklist);
            return tracklist.getTracksScope().getTables();
        }

        public final TracklistItem getTrack() {
            return this.track;
        }

        @Override
        public String getTrackPositionColumn() {
            return String.valueOf(this.track.getPosition());
        }
    }

    /**
     * Tracks reached through a per-tracklist link table, where link.parent holds the tracklist id
     * and link.child holds the track id.
     */
    public static class EntityBased extends TracksScope {
        private final EntityBasedTracklistId tracklist;

        public EntityBased(EntityBasedTracklistId tracklist) {
            super(null);
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
            this.tracklist = tracklist;
        }

        @Override
        public String getClause() {
            return "link.parent = " + this.tracklist.get_id();
        }

        @Override
        public String getOrder() {
            // link._id breaks ties between links that share a position.
            return "link.position asc, link._id asc";
        }

        @Override
        public String getPlayIdColumn() {
            return "link.position";
        }

        @Override
        public String getTables() {
            // The left join keeps a link row even when its track row is missing. For that reason
            // the track id is taken from link.child rather than track._id.
            return this.tracklist.getTracksLinksTable() + " link\nleft join Tracks track on track._id = link.child\n";
        }

        @Override
        public String getTrackIdColumn() {
            return "link.child";
        }

        @Override
        public String getTrackPositionColumn() {
            return "link.position";
        }
    }

    /**
     * Recently played tracks: only those with a positive lastListen, newest first with track._id
     * as tie-break, and capped at 100 rows by getLimit.
     */
    public static final class Playback extends TracksScope {
        public static final Playback INSTANCE = new Playback();

        private Playback() {
            super(null);
        }

        @Override
        public String getClause() {
            return "track.lastListen > 0";
        }

        @Override
        public int getLimit() {
            return 100;
        }

        @Override
        public String getOrder() {
            return "track.lastListen desc, track._id desc";
        }

        @Override
        public String getTables() {
            return TracksScope.DEFAULT_TABLES;
        }
    }

    public static final class AllMy extends TracksScope {
        public static final AllMy INSTANCE = new AllMy();
        private static final String tables = TracksScope.DEFAULT_TABLES;
        /**
         * Built once when the class loads. A track matches if its MY flag bit is set, or if its
         * downloadState equals the ordinal of SUCCESS or IN_PROGRESS. The ordinals are spliced in
         * as numbers, so reordering the DownloadState constants changes which stored values match.
         */
        private static final String clause = "track.flags & " + FlagUtils.flagValue(MusicTrack.Flags.MY) + " <> 0    or track.downloadState = " + DownloadState.SUCCESS.ordinal() + "    or track.downloadState = " + DownloadState.IN_PROGRESS.ordinal();
        private static final String order = "track.addedAt desc, track._id desc";

        private AllMy() {
            super(null);
        }

        @Override
        public String getClause() {
            return clause;
        }

        @Override
        public String getOrder() {
            return order;
        }

        @Override
        public String getTables() {
            return tables;
        }
    }

    /**
     * One artist's tracks that pass AllMy's test. In TracksArtistsLinks the direction is the
     * reverse of EntityBased: link.parent is the track and link.child is the artist. The flag and
     * download tests are grouped in parentheses so the artist match applies to all of them.
     */
    public static final class MyArtist extends TracksScope {
        private final MyArtistTracklistId tracklist;

        public MyArtist(MyArtistTracklistId tracklist) {
            super(null);
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
            this.tracklist = tracklist;
        }

        @Override
        public String getClause() {
            return "link.child = " + this.tracklist.getArtistId().get_id() + "\n   and (track.flags & " + FlagUtils.flagValue(MusicTrack.Flags.MY) + " <> 0\n       or (track.downloadState == " + DownloadState.SUCCESS.ordinal() + " \n       or track.downloadState == " + DownloadState.IN_PROGRESS.ordinal() + "))";
        }

        @Override
        public String getOrder() {
            return "track.addedAt desc, track._id desc";
        }

        @Override
        public String getTables() {
            return "TracksArtistsLinks link\nleft join Tracks track on link.parent = track._id";
        }
    }

    /**
     * Uses the same join as MyArtist, but its condition negates that track test: MY flag clear,
     * and download state neither SUCCESS nor IN_PROGRESS. No parentheses are needed because every
     * term is joined by and.
     */
    public static final class MyArtistRecommended extends TracksScope {
        private final MyArtistRecommendedTracklistId tracklist;

        public MyArtistRecommended(MyArtistRecommendedTracklistId tracklist) {
            super(null);
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
            this.tracklist = tracklist;
        }

        @Override
        public String getClause() {
            return "link.child = " + this.tracklist.getArtistId().get_id() + "\n   and track.flags & " + FlagUtils.flagValue(MusicTrack.Flags.MY) + " = 0\n   and track.downloadState <> " + DownloadState.SUCCESS.ordinal() + "\n   and track.downloadState <> " + DownloadState.IN_PROGRESS.ordinal();
        }

        @Override
        public String getOrder() {
            return "track.addedAt desc, track._id desc";
        }

        @Override
        public String getTables() {
            return "TracksArtistsLinks link\nleft join Tracks track on link.parent = track._id";
        }
    }

    /**
     * Exactly the one track whose id the tracklist holds, read from Tracks with the default
     * columns.
     */
    public static final class SingleTrack extends TracksScope {
        private final OneTrackTracklist oneTrackTracklist;

        public SingleTrack(OneTrackTracklist oneTrackTracklist) {
            super(null);
            Intrinsics.checkNotNullParameter(oneTrackTracklist, "oneTrackTracklist");
            this.oneTrackTracklist = oneTrackTracklist;
        }

        @Override
        public String getClause() {
            return "track._id = " + this.oneTrackTracklist.getTrackId().get_id();
        }

        @Override
        public String getOrder() {
            return "track._id";
        }

        @Override
        public String getTables() {
            return TracksScope.DEFAULT_TABLES;
        }
    }

    /**
     * Same tables, order and position as EntityBased, but the play id is the track's _id rather
     * than the link position.
     */
    public static final class EntityBasedPlayByTrackId extends EntityBased {
        public EntityBasedPlayByTrackId(EntityBasedTracklistId tracklist) {
            super(tracklist);
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
        }

        @Override
        public String getPlayIdColumn() {
            return "track._id";
        }
    }

    /**
     * Tracks of a matched playlist. The MatchedPlaylists row joins to its Playlists row, whose _id
     * the condition tests, then through MatchedPlaylistTrackLink to Tracks, ordered by link
     * position. The id and position columns keep the base defaults.
     */
    public static class MatchedPlaylistPreview extends TracksScope {
        private final PlaylistId tracklist;

        public MatchedPlaylistPreview(PlaylistId tracklist) {
            super(null);
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
            this.tracklist = tracklist;
        }

        @Override
        public String getClause() {
            return "playlist._id = " + this.tracklist.get_id();
        }

        @Override
        public String getOrder() {
            return "link.position";
        }

        @Override
        public String getTables() {
            return "MatchedPlaylists playlistData\n left join Playlists playlist on playlist._id = playlistData.playlist\n left join MatchedPlaylistTrackLink link on link.parent = playlistData._id\n left join Tracks track on link.child = track._id";
        }
    }

    public static final class MatchedPlaylistPreviewTrack extends MatchedPlaylistPreview {
        private final TracklistItem track;

        public MatchedPlaylistPreviewTrack(PlaylistId tracklist, TracklistItem track) {
            super(tracklist);
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");
            Intrinsics.checkNotNullParameter(track, "track");
            this.track = track;
        }

        @Override
        public String getClause() {
            // Appends a track match to the parent's single comparison. With playlist id 5 and
            // track id 9, the condition becomes playlist._id = 5 and track._id = 9.
            return super.getClause() + " and track._id = " + this.track.get_id();
        }
    }

    /**
     * Tracks of all updates-feed events, reached through each event's track links.
     */
    public static final class AllUpdatesFeedTracks extends TracksScope {
        public AllUpdatesFeedTracks() {
            super(null);
        }

        @Override
        public String getClause() {
            // The left joins give an event without tracks a row with null track fields. Since null
            // > 0 is not true, those rows are dropped.
            return "track._id > 0";
        }

        @Override
        public String getOrder() {
            // Newest event first; within one event, tracks follow their link position.
            return "event.created DESC, link.position";
        }

        @Override
        public String getPlayIdColumn() {
            return "track._id";
        }

        @Override
        public String getTables() {
            return "UpdatesFeedEvents event\n left join UpdatesFeedEventsTracksLinks link on link.parent = event._id\n left join Tracks track on link.child = track._id";
        }
    }
}
