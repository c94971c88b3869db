/*
 * Reads and deletes GenreBlock rows in the GenresBlocks table by genre; each operation takes
 * either a raw long id or a GenreId, and the GenreId overload unwraps the id and delegates.
 */
package unnamed;

import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.GenreBlockId;
import ru.pelraro.moosic.model.entities.GenreId;

public final class GenreBlockDao extends EntityStorage<GenreBlockId, GenreBlock> {
    public final void deleteByGenreId(long genreId) {
        // Removes every row whose genre column equals genreId; the id is written into the where
        // clause, so no bind arguments are passed.
        this.getDatabase().delete("GenresBlocks", "genre = " + genreId, null);
    }

    public final void deleteByGenre(GenreId genreId) {
        this.deleteByGenreId(genreId.get_id());
    }

    public final CursorBackedList<GenreBlock> listByGenre(GenreId genreId) {
        return this.listByGenreId(genreId.get_id());
    }

    public final CursorBackedList<GenreBlock> listByGenreId(long genreId) {
        return this.rawQuery("select * from GenresBlocks where genre = " + genreId);
    }

    @Override
    public GenreBlock createEmpty() {
        return new GenreBlock();
    }

    public GenreBlockDao(MusicDatabase appData) {
        super(appData, GenreBlock.class);
    }
}
