/*
 * Builds the radio screen as three blocks in a fixed order: personal radio, then radios by artist,
 * then radios by tag. Each block is a BlockItemsAdapter that shares one EntityActions callback and
 * carries its own listening source. The artist and tag blocks read recommended ids from the
 * profile's radio-screen settings and query the database through a cursor-backed list. From that
 * list they build a title and a carousel, closing the cursor whether or not building succeeds.
 * Items are built inside create, so each call reads the database again.
 */
package ru.pelraro.moosic.ui.main.radio;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.MusicTagView;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.PersonalRadioItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselRadioItem;

import unnamed.ClickTarget;
import unnamed.App2;
import unnamed.BlockItemsAdapter;
import kotlin.io.CloseableKt;
import unnamed.CompositeDataSource;
import unnamed.TrackArtistListenerGroup;
import unnamed.CursorBackedList;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EntityActions;
import unnamed.ListeningSource;
import unnamed.TappableItem;
import kotlin.Unit;

public final class RadioScreenDataSourceFactory implements TrackArtistListenerGroup.Factory {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The same callback is passed to every block that create builds.
     */
    private final EntityActions callback;

    public RadioScreenDataSourceFactory(EntityActions entityActions) {
        this.callback = entityActions;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of branches in create. Every index from 0 to count minus
        // 1 needs a case, or it throws.
        return 3;
    }

    @Override
    public DataSource3 create(int index) {
        // The index is the block's position on screen, so reordering the branches reorders the
        // screen.
        if (index == 0) {
            return new BlockItemsAdapter(personalRadioItems(), this.callback, ListeningSource.mix_smart);
        } else if (index == 1) {
            return new BlockItemsAdapter(artistRadioItems(), this.callback, ListeningSource.mix_artist);
        } else if (index == 2) {
            return new BlockItemsAdapter(tagRadioItems(), this.callback, ListeningSource.mix_genre);
        } else {
            // Any index outside 0 to 2, negative ones included, fails here.
            throw new IllegalArgumentException("index = " + index);
        }
    }

    /**
     * The personal block always has exactly two items: the radio entry, then a spacer as tall as
     * the layout's empty-item height.
     */
    private final List<TappableItem> personalRadioItems() {
        ArrayList<TappableItem> items = new ArrayList<>();
        items.add(new PersonalRadioItem.Data());
        items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
        return items;
    }

    private final List<TappableItem> artistRadioItems() {
        ArrayList<TappableItem> items = new ArrayList<>();
        // The list holds an open cursor. It is closed by closeFinally with the failure when
        // building throws, or with null after the try on success.
        CursorBackedList<ArtistView> list = App2.getDatabase().getArtistDao().getByIds(App2.getProfileVersion().getRadioScreen().getArtistsRecommendedForRadio());
        try {
            // When none of the recommended artists comes back, nothing is added and the block is
            // empty, with no title or carousel.
            if (list.count() > 0) {
                String string2 = App2.getApp().getString(R.string.radios_by_artists);
                items.add(new BlockTitleItem.Data(string2, "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
                // Only the first nine artists become carousel entries, so twelve matches give nine
                // entries and three are dropped.
                List carouselItems = list.take(9).map((ArtistView it) -> new CarouselRadioItem.RadioData(it)).toList();
                items.add(new CarouselItem.CarouselData(carouselItems, ClickTarget.mix_artist));
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            // the cursor is closed with the failure passed along, then the failure propagates
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(list, th);
            }
        }
        // Reached only when the try finished normally, because the catch always rethrows.
        CloseableKt.closeFinally(list, null);
        return items;
    }

    private final List<TappableItem> tagRadioItems() {
        ArrayList<TappableItem> items = new ArrayList<>();
        // Follows the same cursor, title and carousel steps as the artist block, but for tags,
        // with the genre click target.
        CursorBackedList<MusicTagView> list = App2.getDatabase().getMusicTagDao().queryByIds(App2.getProfileVersion().getRadioScreen().getTagsRecommendedForRadio());
        try {
            if (list.count() > 0) {
                String string2 = App2.getApp().getString(R.string.radios_by_tags);
                items.add(new BlockTitleItem.Data(string2, "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
                // Caps the tag carousel at nine entries, so with five tags all five are shown.
                List carouselItems = list.take(9).map((MusicTagView it) -> new CarouselRadioItem.RadioData(it)).toList();
                items.add(new CarouselItem.CarouselData(carouselItems, ClickTarget.mix_genre));
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            // the cursor is closed with the failure passed along, then the failure propagates
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(list, th);
            }
        }
        CloseableKt.closeFinally(list, null);
        // Added after the cursor is closed and outside the count check, so this block always ends
        // with a spacer even when no tags were found.
        items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
        return items;
    }
}
