/*
 * Replaces the stored blocks of one genre with the list the server returns, as a background task
 * started by GenreBlockManager.loadGenreBlocks. It looks up the genre, requests its blocks by
 * server id and reads the old blocks, then in one transaction deletes their album, artist,
 * playlist and track links and the blocks themselves before inserting the new ones. onFinished
 * fires the manager's genreEvent with the genre id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import ru.pelraro.moosic.api.model.GsonGenreBlock;
import ru.pelraro.moosic.api.model.GsonGenreBlocksResponse;
import ru.pelraro.moosic.model.entities.Genre;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.GenreId;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class GenreBlocksLoader extends BackgroundTask {
    final GenreId genreId;
    final GenreBlockManager manager;

    GenreBlocksLoader(GenreId genreId, GenreBlockManager manager) {
        super("genreBlocks");
        this.genreId = genreId;
        this.manager = manager;
    }

    @Override
    protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Genre genre = appData.getGenreDao().getByEntity(this.genreId);
        // An unknown genre, or a genre with no server id, ends the task without a request.
        if (genre == null) {
            return;
        }
        String serverId = genre.getServerId();
        if (serverId == null) {
            return;
        }
        Response<GsonGenreBlocksResponse> response = App2.getMusicApi().getGenreBlocks(serverId).execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonGenreBlocksResponse body = response.body();
        if (body != null) {
            GsonGenreBlock[] genreBlocksData = body.getData().getGenreBlocks();
            // The old blocks are copied into a list and the cursor is closed before the
            // transaction starts, because the link deletes below need these block objects.
            CursorBackedList<GenreBlock> storedBlocks = appData.getGenreBlockDao().listByGenre(genre);
            List<GenreBlock> existedBlocks;
            try {
                existedBlocks = storedBlocks.toList();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(storedBlocks, e);
                }
            }
            CloseableKt.closeFinally(storedBlocks, null);
            MusicDatabase.Transaction transaction = appData.beginTransaction();
            GenreId genreId = this.genreId;
            try {
                // Links of all four item kinds go before the blocks; an empty server list leaves
                // the genre with no blocks at all.
                appData.getGenreBlockAlbumLink().deleteByParents(existedBlocks);
                appData.getGenreBlockArtistLink().deleteByParents(existedBlocks);
                appData.getGenreBlockPlaylistLink().deleteByParents(existedBlocks);
                appData.getGenreBlockTrackLink().deleteByParents(existedBlocks);
                appData.getGenreBlockDao().deleteByGenre(genreId);
                int length = genreBlocksData.length;
                for (int i = 0; i < length; i++) {
                    GsonGenreBlock gsonBlock = genreBlocksData[i];
                    GenreBlock genreBlock = new GenreBlock();
                    // The position is the block's index in the server array, so stored order
                    // follows the response; the third block gets position 2.
                    genreBlock.setPosition(i);
                    ContentMerger.instance.mergeGenreBlock(appData, genre, genreBlock, gsonBlock);
                }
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
        this.manager.getGenreEvent().invoke(this.genreId);
    }
}
