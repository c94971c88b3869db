/*
 * Background task that fetches one special project from the music API and mirrors it into the
 * local database. A 200 response with a body clears the project's stored blocks and merges the
 * server data in one transaction. A 404 deletes the local project and its blocks in one
 * transaction and notifies listeners at once. Any non-200 status then ends in ApiException3, and
 * onFinished notifies again with the same id.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.api.model.GsonSpecialProject;
import ru.pelraro.moosic.api.model.GsonSpecialProjectResponse;
import ru.pelraro.moosic.model.entities.SpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProjectId;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class SpecialProjectLoadTask extends BackgroundTask {
    final SpecialProjectController controller;
    final SpecialProjectId specialProjectId;

    SpecialProjectLoadTask(SpecialProjectId specialProjectId, SpecialProjectController specialProjectController) {
        super("specialProject");
        this.specialProjectId = specialProjectId;
        this.controller = specialProjectController;
    }

    @Override
    protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
        Intrinsics.checkNotNullParameter(appData, "appData");
        try {
            // A project without a server id is reported to CrashReporter, and the task then
            // returns without sending a request.
            if (this.specialProjectId.getServerId() == null) {
                CrashReporter.INSTANCE.logException(new IllegalArgumentException("SpecialProjectId " + this.specialProjectId
                        + " don't have server_id"), true);
            }
            String serverId = this.specialProjectId.getServerId();
            if (serverId == null) {
                return;
            }
            Response<GsonSpecialProjectResponse> response = App2.getMusicApi().getSpecialProject(serverId).execute();
            if (response.code() != 200) {
                if (response.code() == 404) {
                    // The project no longer exists on the server: drop the local copy
                    MusicDatabase.Transaction transaction = appData.beginTransaction();
                    Throwable failure = null;
                    try {
                        // Blocks and their links go first, then the project row; commit is reached
                        // only if every delete succeeded.
                        SpecialProjectController.access$clearSpecialProject(this.controller, appData, this.specialProjectId);
                        appData.getProjectDao().delete(this.specialProjectId);
                        transaction.commit();
                    } catch (Throwable t) {
                        failure = t;
                        // The failure is kept so closeFinally can still close the transaction and
                        // attach any error from closing as suppressed instead of hiding the
                        // original.
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(transaction, failure);
                    }
                    // Listeners learn of the deletion before the 404 is rethrown as ApiException3.
                    this.controller.getNotifier().invoke(this.specialProjectId);
                }
                throw new ApiException3(response);
            }
            GsonSpecialProjectResponse body = response.body();
            if (body == null) {
                throw new BodyIsNullException();
            }
            GsonSpecialProject specialProject = body.getData().getSpecialProject();
            MusicDatabase.Transaction transaction = appData.beginTransaction();
            Throwable failure = null;
            try {
                // The project is looked up by server id, and a new blank SpecialProject is used
                // when none is stored yet.
                SpecialProject project = appData.getProjectDao().findByServerId(serverId);
                if (project == null) {
                    project = new SpecialProject();
                }
                // Old blocks are cleared before merging, so the server's blocks replace the stored
                // ones rather than add to them.
                SpecialProjectController.access$clearSpecialProject(this.controller, appData, project);
                SpecialProjectMerger.INSTANCE.merge(appData, project, specialProject);
                transaction.commit();
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(transaction, failure);
            }
        } catch (Exception e) {
            // Only IllegalArgumentException is swallowed and recorded; IO, API and null-body
            // errors propagate to the task runner.
            if (!(e instanceof IllegalArgumentException)) {
                throw e;
            }
            CrashReporter.INSTANCE.recordCrash(e);
        }
    }

    @Override
    protected void onFinished() {
        // Broadcasts this task's project id to the controller's listeners when the task finishes.
        this.controller.getNotifier().invoke(this.specialProjectId);
    }
}
