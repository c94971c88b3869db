/*
 * Reloads one person's top tracks in the background, then fires the tracklist notifier and
 * personListeners for that person. The Person is resolved from its id in the constructor. When no
 * Person is found, both execute and onFinished do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.service.BodyIsNullException;

public final class PersonTracksTask extends BackgroundTask {
    final PersonDataUpdater updater;
    private final Person person;

    PersonTracksTask(PersonId id, PersonDataUpdater ot) {
        super("persons_tracks");
        this.updater = ot;
        // This lookup runs when the task is built, on the thread that creates it, not on the
        // executor.
        this.person = App2.getDatabase().getPersonDataSource().getByEntity(id);
    }

    @Override
    protected void execute(MusicDatabase musicDatabase) throws IOException, BodyIsNullException {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        if (this.person != null) {
            // The resolved Person is passed where a PersonId is expected, so the notifications
            // below carry this same object.
            PersonDataUpdater.loadPersonTracks(updater, this.person, musicDatabase);
        }
    }

    @Override
    protected void onFinished() {
        if (this.person != null) {
            updater.getNotifier().invoke(this.person);
            updater.getPersonListeners().invoke(this.person);
        }
    }
}
