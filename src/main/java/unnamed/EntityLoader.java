/*
 * Runs a subclass's blocking loadData for a paged request on a medium-priority background
 * executor, then hands the same request object to every registered listener. The loader is the
 * sender for its handler list, and loadAsync is the only path that notifies it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.service.BodyIsNullException;

public abstract class EntityLoader<T extends EntityId> {

    /**
     * Each registered listener gets the request through onLoaded; the sender passed in is this
     * loader.
     */
    private final SenderBoundHandler<Listener<T>, EntityLoader<T>, PagedRequest<T>> listeners =
            new SenderBoundHandler<Listener<T>, EntityLoader<T>, PagedRequest<T>>(this) {
                @Override
                protected void notifyHandler(Listener<T> handler, EntityLoader<T> sender, PagedRequest<T> args) {
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(sender, "sender");
                    Intrinsics.checkNotNullParameter(args, "args");

                    handler.onLoaded(args);
                }
            };

    /**
     * Runs on the executor thread; the request passed here is the same object later given to
     * listeners.
     */
    public abstract void loadData(PagedRequest<T> request, int userId) throws BodyIsNullException, ApiException3;

    public final void loadAsync(final PagedRequest<T> params, final int userId) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The task tag is fixed at "artist_listeners" for every subclass. The database handed to
        // execute is not used.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("artist_listeners") {
            @Override
            protected void execute(MusicDatabase appData) throws BodyIsNullException, ApiException3 {
                Intrinsics.checkNotNullParameter(appData, "appData");
                loadData(params, userId);
            }

            @Override
            protected void onFinished() {
                // Listeners receive the request after the task finishes, on whatever thread the
                // task runs onFinished.
                getListeners().invoke(params);
            }
        });
    }


    public final SenderBoundHandler<Listener<T>, EntityLoader<T>, PagedRequest<T>> getListeners() {
        return listeners;
    }


    public interface Listener<T extends EntityId> {
        void onLoaded(PagedRequest<T> params);
    }
}
