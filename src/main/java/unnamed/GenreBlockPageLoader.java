/*
 * Fetches the next page of one genre block and stores it, as a background task started by
 * GenreBlockManager.requestNextPage. execute asks for up to 100 items from the block's source at
 * the request's cursor, records the response's pagination on the request, then merges the page in
 * a transaction and moves the request offset by the item count. onFinished fires the manager's
 * genreBlockEvent with the same request object.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.api.model.GsonMusicPageResponse;
import ru.pelraro.moosic.api.model.GsonPaginationInfo;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class GenreBlockPageLoader extends BackgroundTask {
    final GenreBlock block;
    final GenreBlockManager manager;
    final PagedRequest<GenreBlock> request;

    GenreBlockPageLoader(GenreBlock block, PagedRequest<GenreBlock> request, GenreBlockManager manager) {
        super("genre-block-next");
        this.block = block;
        this.request = request;
        this.manager = manager;
    }

    @Override
    protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
        Intrinsics.checkNotNullParameter(appData, "appData");
        // A non-200 status throws ApiException3 and a missing body throws BodyIsNullException,
        // both before anything is written or the request is changed.
        Response<GsonMusicPageResponse> response = App2.getMusicApi().getSourceTracks(this.block.getSource(), 100, this.request.getNextCursor()).execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonMusicPageResponse body = response.body();
        if (body != null) {
            PagedRequest<GenreBlock> pagedRequest = this.request;
            GsonPaginationInfo gsonPaginationInfo = body.extra;
            Intrinsics.checkNotNullExpressionValue(gsonPaginationInfo, "body.extra");
            // Pagination is applied before the transaction begins, so a failed merge still leaves
            // the request holding the new cursor.
            pagedRequest.applyPagination(gsonPaginationInfo);
            MusicDatabase.Transaction transaction = appData.beginTransaction();
            try {
                PagedRequest<GenreBlock> pagedRequest2 = this.request;
                GenreBlockManager genreBlockManager = this.manager;
                // The offset moves past the items of this page, inside the
                // transaction.
                pagedRequest2.advanceOffset(GenreBlockManager.access$countPageItems(genreBlockManager, appData, pagedRequest2, body));
                transaction.commit();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(transaction, e);
                }
            }
            CloseableKt.closeFinally(transaction, null);
        } else {
            throw new BodyIsNullException();
        }
    }

    @Override
    protected void onFinished() {
        this.manager.getGenreBlockEvent().invoke(this.request);
    }
}
