/*
 * Persisted home page section, stored in table HomeMusicPages, that is its own tracklist: asEntity
 * returns this object and the tracklist source is the page's source string. The page type decides
 * where tracks are linked, with popularTracks pages using the chart links table and all others
 * using the home page links table. source and type must be set before use, because reading either
 * while null throws.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.api.model.MusicPageType;
import ru.pelraro.moosic.model.types.Tracklist;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;
import unnamed.App2;

@DbTable(name = "HomeMusicPages")
public class HomeMusicPage extends MusicPage implements HomeMusicPageId {
    private int order;
    private int size;
    /**
     * Public and nullable at field level, yet getSource() throws on null and setSource() rejects
     * null, so only direct field writes can leave it null.
     */
    public String source;
    public MusicPageType type;

    @Override
    public String getEntityType() {
        return HomeMusicPageId.DefaultImpls.getEntityType(this);
    }

    @Override
    public String name() {
        return getSubtitle();
    }

    public final int getOrder() {
        return this.order;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getSource() {
        String source = this.source;
        if (source != null) {
            return source;
        }
        Intrinsics.throwUninitializedPropertyAccessException("source");
        return null;
    }

    @Override
    public String getTracklistSource() {
        return getSource();
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return HomeMusicPageId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        // getType() is read on every call, so an unset type throws here too; for example, a page
        // of type popularTracks takes its table from the chart link and never from the home page
        // links table.
        return getType() == MusicPageType.popularTracks ? App2.getDatabase().getChartTrackLink().getTableName() : HomeMusicPageId.DefaultImpls.getTracksLinksTable(this);
    }

    public final MusicPageType getType() {
        MusicPageType musicPageType = this.type;
        if (musicPageType != null) {
            return musicPageType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        return null;
    }

    public final boolean isMy() {
        return false;
    }

    @Override
    public boolean getReady() {
        // The page counts as ready once TRACKLIST_READY is among its flags; other flags do not
        // affect it.
        return getFlags().contains(MusicPage.Flags.TRACKLIST_READY);
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }

    public final void setType(MusicPageType musicPageType) {
        Intrinsics.checkNotNullParameter(musicPageType, "<set-?>");
        this.type = musicPageType;
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    @Override
    public String toString() {
        // Calls getType(), so printing a page before its type is set throws instead of printing
        // null.
        return "MusicPage(title='" + getTitle() + "', type='" + getType() + "')";
    }
}
