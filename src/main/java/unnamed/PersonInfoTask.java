/*
 * Fetches one person's profile from the API and merges it into the stored Person with the same
 * server id, creating a new Person when none is found. The merge runs in one transaction, and
 * onFinished then fires PersonDataUpdater's update notifier with the META reason for that id. A
 * null body skips the write and reports an empty response to the search engine instead.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.api.model.GsonProfileResponse;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.types.Tracklist;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class PersonInfoTask extends BackgroundTask {
    final PersonId personId;
    final PersonDataUpdater updater;

    PersonInfoTask(PersonId personId, PersonDataUpdater updater) {
        super("person_info");
        this.personId = personId;
        this.updater = updater;
    }


    @Override
    protected void execute(MusicDatabase musicDatabase) throws IOException, ApiException3 {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        MusicApi api = App2.getMusicApi();

        Response<GsonProfileResponse> response = api.getUserInfo(this.personId.getServerId()).execute();
        if (response.code() != 200) {
            // The exception is built from the status code and message, unlike the fetches in
            // PersonDataUpdater, which pass the whole Response.
            throw new ApiException3(response.code(), response.message());
        }

        GsonProfileResponse body = response.body();
        if (body == null) {
            // Nothing is written to the database in this case, but the method still returns
            // normally.
            App2.getSearchEngine().notifyEmptyResponse();
            return;
        }

        String serverId = this.personId.getServerId();
        // Throws NullPointerException if the id has no server id.
        Intrinsics.checkNotNull(serverId);
        Person person1 = musicDatabase.getPersonDataSource().findByServerId(serverId);
        if (person1 == null) {
            // When no row matches, a fresh Person is merged, so the merge always has a target
            // object.
            person1 = new Person();
        }
        MusicDatabase.Transaction transaction = musicDatabase.beginTransaction();
        try {
            ContentMerger.instance.mergePerson(musicDatabase, person1, body.getData().getUser());
            transaction.commit();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // On failure the transaction is closed with the exception as cause, without
                // commit, and the exception is rethrown.
                CloseableKt.closeFinally(transaction, th);
            }
        }
        CloseableKt.closeFinally(transaction, null);
    }

    @Override
    protected void onFinished() {
        // Sent with this task's own id, so listeners get the same PersonId object that was
        // scheduled.
        updater.getUpdateNotifier().invoke(this.personId, Tracklist.UpdateReason.META.INSTANCE);
    }
}
