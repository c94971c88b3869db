/*
 * Wraps ContentMerger's artist merge as a three-argument Kotlin function for
 * PersonDataUpdater.fetchPersonArtists, which passes it to mergeLinkedItems for another person's
 * artists. invoke casts its arguments to MusicDatabase, Artist and GsonArtist, and mergeArtist
 * forwards them to mergeArtistWithDefaults on the bound ContentMerger.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.model.entities.Artist;

final class PersonArtistMergeFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * p0 becomes the bound receiver and must be a ContentMerger, because mergeArtist casts it to
     * one.
     */
    PersonArtistMergeFunction(Object p0) {
        super(3, p0, ContentMerger.class, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Artist;Lru/pelraro/moosic/api/model/GsonArtist;Z)V", 0);
    }

	@Override
	public Object invoke(Object o, Object o2, Object o3) {
		// Arguments of any other type fail here with ClassCastException.
		mergeArtist((MusicDatabase)o, (Artist)o2, (GsonArtist)o3);
		return Unit.INSTANCE;
	}


	public final void mergeArtist(MusicDatabase p0, Artist p1, GsonArtist p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        ContentMerger.mergeArtistWithDefaults((ContentMerger)this.receiver, p0, p1, p2, false, 8, null);
    }
}
