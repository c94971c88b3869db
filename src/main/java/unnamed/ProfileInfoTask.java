/*
 * Syncs the signed-in profile's data through ProfileSyncManager in the background. When that
 * finishes, it fires PersonDataUpdater's update notifier for the profile's person with the META
 * reason. The profile is the object captured when loadProfile scheduled the task.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.profile.Profile;

public final class ProfileInfoTask extends BackgroundTask {
    final Profile.V6 profile;
    final PersonDataUpdater updater;

    ProfileInfoTask(Profile.V6 profile, PersonDataUpdater ot) {
        // Uses the same "person_info" task name as PersonInfoTask.
        super("person_info");
        this.profile = profile;
        this.updater = ot;
    }

    @Override
    protected void execute(MusicDatabase musicDatabase) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(musicDatabase, "appData");
        ProfileSyncManager dataManager = App2.getDataManager();
        dataManager.syncProfileData(musicDatabase, this.profile);
    }

    @Override
    protected void onFinished() {
        updater.getUpdateNotifier().invoke(profile.getPerson(), Tracklist.UpdateReason.META.INSTANCE);
    }
}
