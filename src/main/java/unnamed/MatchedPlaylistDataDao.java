package unnamed;

import ru.pelraro.moosic.model.entities.MatchedPlaylistData;

/** The matched playlists' own rows, the parent side of their track links. */
public final class MatchedPlaylistDataDao extends EntityStorage<MatchedPlaylistData, MatchedPlaylistData> {
    public MatchedPlaylistDataDao(MusicDatabase appData) {
        super(appData, MatchedPlaylistData.class);
    }

    @Override
    public MatchedPlaylistData createEmpty() {
        return new MatchedPlaylistData();
    }
}
