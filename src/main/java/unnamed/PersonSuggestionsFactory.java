/*
 * Builds the four blocks of a person's music suggestions by index: a subscription suggestion
 * block, then artists, playlists with albums, and top tracks. Each block is a BlockItemsAdapter
 * fed with the inherited callback; the three content blocks also carry the user_profile_music
 * listening source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.ui.base.musiclist.SubscriptionSuggestionItem;
import ru.pelraro.moosic.ui.profile.PersonDatasourceFactory;

public final class PersonSuggestionsFactory extends PersonDatasourceFactory {

    private final int count;

    public PersonSuggestionsFactory(Person person, EntityActions callback) {
        super(person, callback);
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Fixed at 4 to match the indexes 0 to 3 that create accepts.
        this.count = 4;
    }

    private List<TappableItem> buildSubscriptionItems() {
        ArrayList<TappableItem> items = new ArrayList<TappableItem>();

        // The list holds one suggestion item when the profile has no subscription and is empty
        // otherwise.
        if (App2.getProfileVersion().getSubscription().isAbsent()) {
            items.add(new SubscriptionSuggestionItem.Data());
        }
        return items;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public DataSource3 create(int index) {
        switch (index) {
            case 0: {
                return new BlockItemsAdapter(buildSubscriptionItems(), getCallback(), null, 4, null);
            }
            case 1: {
                BlockItemsAdapter adapter = new BlockItemsAdapter(readArtists(true), getCallback(), ListeningSource.user_profile_music);
                return adapter;
            }
            case 2: {
                BlockItemsAdapter adapter = new BlockItemsAdapter(readPlaylistsAndAlbums(true), getCallback(), ListeningSource.user_profile_music);
                return adapter;
            }
            case 3: {
                BlockItemsAdapter adapter = new BlockItemsAdapter(readTopTracks(true), getCallback(), ListeningSource.user_profile_music);
                return adapter;
            }
            // Any index outside 0 to 3, including negatives, throws; for example create(4) fails
            // with "index = 4".
            default: {
                throw new IllegalArgumentException("index = " + index);
            }
        }
    }
}
