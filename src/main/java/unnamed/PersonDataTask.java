/*
 * Loads the data shown for one person on a background thread in a fixed order, and fires the
 * matching PersonDataUpdater channel after each step so listeners run after that data is stored.
 * The signed-in user gets their own tracks, music page and artists. Anyone else also gets a first
 * page of playlists and a default playlist. An exception from any load ends the run, so the later
 * loads and their notifications are skipped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.service.BodyIsNullException;

public final class PersonDataTask extends BackgroundTask {
    final PersonId personId;
    final PersonDataUpdater updater;

    PersonDataTask(PersonId id, PersonDataUpdater ot) {
        super("persons_data");
        this.personId = id;
        this.updater = ot;
    }

    @Override
    protected void execute(MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        // isMe selects the endpoints that need no server id. Most loads in the other branch fail
        // on a person without one.
        if (personId.isMe()) {

            PersonDataUpdater.loadTracks(updater, musicDatabase);
            updater.getNotifier().invoke(personId);

            PersonDataUpdater.loadMusicPage(updater, musicDatabase);
            updater.getTracklistListeners().invoke(personId);

            PersonDataUpdater.loadArtists(updater, musicDatabase);

        } else {
            // A fresh request starts paging from its initial state, and this same object is passed
            // to playlistsListeners once the page is loaded.
            PagedRequest<PersonId> pagedRequest = new PagedRequest<>(personId);
            PersonDataUpdater.loadUserPlaylists(updater, musicDatabase, pagedRequest, 10);
            updater.getPlaylistsListeners().invoke(pagedRequest);


            // A non-200 status here is only recorded, so the run goes on to the next load.
            PersonDataUpdater.loadPersonTracks(updater, personId, musicDatabase);
            updater.getNotifier().invoke(personId);

            PersonDataUpdater.loadPlaylist(updater, personId);
            updater.getPersonListeners().invoke(personId);

            PersonDataUpdater.loadPersonMusicPage(updater, personId, musicDatabase);
            updater.getTracklistListeners().invoke(personId);

            PersonDataUpdater.loadPersonArtists(updater, personId, musicDatabase);
        }
        // Fires in both branches, after the artist load has returned.
        updater.getArtistsListeners().invoke(personId);
    }

    @Override
    protected void onFinished() {

    }
}
