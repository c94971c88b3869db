/*
 * Holds one update-feed event as a row of the UpdatesFeedEvents table and presents it as a
 * tracklist of its own. Plain getters and setters carry the event's author, text, link and
 * recommendation fields, while getListType turns the event type into the list layout to show. Most
 * tracklist methods pass this object to the shared helpers in
 * UpdatesFeedEventBlockId.DefaultImpls, which supply the table names and tracklist type, and the
 * player-queue methods go to EntityBasedTracklist.DefaultImpls instead. Because the block is
 * already loaded, asEntity answers with the block itself, while the id-only UpdatesFeedEventIdImpl
 * has to look the block up.
 */
package ru.pelraro.moosic.model.entities;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.EntityBasedTracklist;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.App2;
import unnamed.Column;
import unnamed.CloseableList;
import kotlin.NoWhenBranchMatchedException;
import unnamed.Entity;
import unnamed.EnumFlags;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.DbTable;

@DbTable(name = "UpdatesFeedEvents")
public class UpdatesFeedEventBlock extends Entity
        implements UpdatesFeedEventBlockId, EntityBasedTracklist {

    /**
     * Stored in the column named avatar rather than under the field's own name.
     */
    @Column(name = "avatar")
    private long avatarId;

    private long created;

    private long authorId;

    private long playlistId;

    /**
     * Starts as NONE, so a block whose author type was never set still has a non-null value.
     */
    private AuthorType authorType = AuthorType.NONE;

    private UpdatesFeedEventType type = UpdatesFeedEventType.UNDEFINED;

    /**
     * Created once in the constructor and never replaced; callers change its bits through the
     * object returned by getFlags, since there is no setter.
     */
    private final EnumFlags<Flags> flags;

    /**
     * Defaults to an empty string, unlike authorUrl, title, bodyText and the two link fields,
     * which stay null until set.
     */
    private String authorName = "";

    private String authorUrl;

    private String title;

    private String bodyText;

    private String linkText;

    private String linkUrl;

    private UpdatesFeedRecommendBlockType recommendBlockType = UpdatesFeedRecommendBlockType.NONE;

    /**
     * Set to true in the constructor and never changed, so getReady reports true for every block.
     */
    private final boolean ready;

    /**
     * Fixed source path returned by getTracklistSource, the same for every block.
     */
    private final String tracklistSource;

    public UpdatesFeedEventBlock() {
        // base constructor with its default id
        super(0L, 1, null);
        this.flags = new EnumFlags<>(Flags.class);
        this.ready = true;
        this.tracklistSource = "/user/updates/";
    }

    @Override
    public UpdatesFeedEventBlock asEntity(MusicDatabase appData) {
        // The block is already a full entity, so no database lookup is made and appData is not
        // read.
        return this;
    }

    /**
     * Returns the live flag set, so changes the caller makes land on this block.
     */
    public final EnumFlags<Flags> getFlags() {
        return flags;
    }

    public final AuthorType getAuthorType() {
        return authorType;
    }

    public final void setAuthorType(AuthorType authorType) {
        this.authorType = authorType;
    }

    public final long getCreated() {
        return created;
    }

    public final void setCreated(long created) {
        this.created = created;
    }

    public final String getBodyText() {
        return bodyText;
    }

    public final void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public final long getAvatarId() {
        return avatarId;
    }

    public final void setAvatarId(long avatarId) {
        this.avatarId = avatarId;
    }

    public final long getPlaylistId() {
        return playlistId;
    }

    public final void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public final long getAuthorId() {

        return authorId;
    }

    public final void setAuthorId(long authorId) {

        this.authorId = authorId;
    }


    public final String getAuthorUrl() {
        return authorUrl;
    }

    public final void setAuthorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }


    public final String getAuthorName() {
        return authorName;
    }

    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public final UpdatesFeedEventType getType() {
        return type;
    }

    public final void setType(UpdatesFeedEventType type) {
        this.type = type;
    }

    /**
     * Maps the event type to a list layout: TRACKS and PLAYLIST_UPDATE give a track list,
     * ARTIST_NEW_RELEASE and PLAYLISTS_ALBUMS give the playlists-and-albums layout, and
     * RECOMMEND_BLOCK and UNDEFINED give NONE. A null type, which setType allows, makes the switch
     * throw NullPointerException.
     */
    public final MusicPage.ListType getListType() {
        MusicPage.ListType listType;
        switch (type) {
            case TRACKS:
            case PLAYLIST_UPDATE:
                listType = MusicPage.ListType.TRACKS;
                break;
            case ARTIST_NEW_RELEASE:
            case PLAYLISTS_ALBUMS:
                listType = MusicPage.ListType.UPDATES_EVENT_PLAYLISTS_ALBUMS;
                break;
            case RECOMMEND_BLOCK:
            case UNDEFINED:
                listType = MusicPage.ListType.NONE;
                break;
            // Reached only by an enum constant that has no case here; every constant now in
            // UpdatesFeedEventType is listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return listType;
    }

    /**
     * Backing field for the server-id accessors required by UpdatesFeedEventBlockId.
     */
    private String serverId;

    @Override
    public String getServerId() {
        return this.serverId;
    }

    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public final String getLinkText() {
        return linkText;
    }

    public final void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final UpdatesFeedRecommendBlockType getRecommendBlockType() {
        return recommendBlockType;
    }

    public final void setRecommendBlockType(UpdatesFeedRecommendBlockType recommendBlockType) {
        this.recommendBlockType = recommendBlockType;
    }

    @Override
    public String name() {
        // Looked up from the application's string resources on each call, so it follows the
        // current locale and needs the application instance to exist.
        return App2.getApp().getString(R.string.updates);
    }

    @Override
    public boolean getReady() {
        return ready;
    }

    @Override
    public String getTracklistSource() {
        return tracklistSource;
    }

    @Override
    public TracksScope getTracksScope() {
        // Builds a new scope pointing at this block on every call; the boolean indexOf below
        // passes this scope to the track DAO.
        return new TracksScope.EntityBasedPlayByTrackId(this);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        // The helpers receive this block as an UpdatesFeedEventBlockId, so they see the
        // update-feed table names and tracklist type defined there.
        return UpdatesFeedEventBlockId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return UpdatesFeedEventBlockId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return UpdatesFeedEventBlockId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return UpdatesFeedEventBlockId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long trackId) {
        return UpdatesFeedEventBlockId.DefaultImpls.indexOf(this, appData, trackState, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isFilteringUnavailable, long trackId) {
        // Unlike the other overrides, this one does not go through DefaultImpls: true limits the
        // search to TrackState.DOWNLOADED, false searches TrackState.ALL, and the track DAO
        // returns the track's index within this block's scope.
        TrackState trackState = isFilteringUnavailable ? TrackState.DOWNLOADED : TrackState.ALL;
        return appData.getTrackDao().indexOfTrack(getTracksScope(), trackState, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String signifier) {
        return UpdatesFeedEventBlockId.DefaultImpls.isNotEmpty(this, trackState, signifier);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String query, TrackState trackState, int offset, int limit) {
        return UpdatesFeedEventBlockId.DefaultImpls.listItems(this, appData, query, trackState, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String query, boolean isFilteringUnavailable, int offset, int limit) {
        return UpdatesFeedEventBlockId.DefaultImpls.listItems(this, appData, query, isFilteringUnavailable, offset, limit);
    }

    @Override
    public Tracklist reload() {
        return UpdatesFeedEventBlockId.DefaultImpls.reload(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracks(this, appData, offset, limit, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String signifier) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracksCount(this, trackState, signifier);
    }

    @Override
    public int tracksCount(boolean isFilteringUnavailable, String filter) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracksCount(this, isFilteringUnavailable, filter);
    }

    @Override
    public long tracksDuration(TrackState trackState, String signifier) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracksDuration(this, trackState, signifier);
    }

    @Override
    public long tracksSize(TrackState trackState, String signifier) {
        return UpdatesFeedEventBlockId.DefaultImpls.tracksSize(this, trackState, signifier);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState trackState, ListeningSource listeningSource, String signifier) {
        // Queueing comes from EntityBasedTracklist.DefaultImpls, because the helpers in
        // UpdatesFeedEventBlockId.DefaultImpls have no queue method.
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, trackState, listeningSource, signifier);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean isFilteringUnavailable, ListeningSource listeningSource, String signifier) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, isFilteringUnavailable, listeningSource, signifier);
    }
}
