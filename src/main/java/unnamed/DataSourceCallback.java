package unnamed;

import androidx.fragment.app.FragmentActivity;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;

/**
 * The host of a music list: the list's data sources and item view holders call back into it. Every
 * member but getAdapter and getActivity has a default; DefaultImpls (also called as Defaults) holds
 * the default bodies, taking the host as their first argument.
 */
public interface DataSourceCallback {
    MusicListAdapter getAdapter();

    FragmentActivity getActivity();

    /**
     * The listening source of the row at position; by default the one of the list's data source.
     */
    default ListeningSource getSourceScreen(int position) {
        return DefaultImpls.getSourceScreen(this, position);
    }

    // The rows ask for the same source under these names too.
    default ListeningSource getSource(int position) {
        return getSourceScreen(position);
    }

    default ListeningSource getSourceAt(int position) {
        return getSourceScreen(position);
    }

    default ListeningSource getItemSource(int position) {
        return getSourceScreen(position);
    }

    default ListeningSource getStatSource(int position) {
        return getSourceScreen(position);
    }

    default ListeningSource getBlock(int position) {
        return getSourceScreen(position);
    }

    default ListeningSource getBlockAt(int position) {
        return getSourceScreen(position);
    }

    default MainActivity getHostActivity() {
        return DefaultImpls.getHostActivity(this);
    }

    default void onItemClick(int position) {
    }

    default void onArtistItemClick(int position) {
    }

    /** A tapped person (listener, feed author, recently heard user): that person's radio plays. */
    default void playPerson(PersonId personId) {
        App2.getPlayer().playRadio(personId, getSourceScreen(0));
    }

    default boolean isLoading() {
        return false;
    }

    default boolean getPlaylistOrigin() {
        return false;
    }

    default boolean isMusicLocked() {
        return false;
    }

    default boolean isSelectionMode() {
        return false;
    }

    default void onDataChanged(int newSize) {
        DefaultImpls.onDataChanged(this, newSize);
    }

    default void onDataRangeChanged(int positionStart, int itemCount) {
        DefaultImpls.onDataRangeChanged(this, positionStart, itemCount);
    }

    default void onDataSourceChanged() {
        DefaultImpls.onDataSourceChanged(this);
    }

    default void onItemChanged(int position) {
        DefaultImpls.onItemChanged(this, position);
    }

    default void onRangeChanged(int firstVisible, int lastVisible) {
    }

    default void onRange(int firstVisible, int lastVisible) {
    }

    default void handleItemPosition(int position) {
    }

    default void onItemPosition(int position) {
    }

    default void onIndexChanged(int position) {
    }

    default void onAttached() {
    }

    class DefaultImpls {
        public static ListeningSource getSourceScreen(DataSourceCallback $this, int position) {
            return $this.getAdapter().getDataSource().getSourceScreen();
        }

        /**
         * Null when there is no activity or it is not a MainActivity.
         */
        public static MainActivity getHostActivity(DataSourceCallback $this) {
            FragmentActivity activity = $this.getActivity();
            return activity instanceof MainActivity ? (MainActivity) activity : null;
        }

        // The list's adapter, when there is one yet, redraws the rows that changed.
        public static void onDataChanged(DataSourceCallback $this, int newSize) {
            onDataSourceChanged($this);
        }

        public static void onDataSourceChanged(DataSourceCallback $this) {
            MusicListAdapter adapter = $this.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        public static void onDataRangeChanged(DataSourceCallback $this, int positionStart, int itemCount) {
            MusicListAdapter adapter = $this.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        }

        public static void onItemChanged(DataSourceCallback $this, int position) {
            onDataRangeChanged($this, position, 1);
        }

        public static void onRangeChanged(DataSourceCallback $this, int firstVisible, int lastVisible) {
        }

        public static void onRange(DataSourceCallback $this, int firstVisible, int lastVisible) {
        }

        public static void handleItemPosition(DataSourceCallback $this, int position) {
        }

        public static void onItemPosition(DataSourceCallback $this, int position) {
        }

        public static void onIndexChanged(DataSourceCallback $this, int position) {
        }

        public static void onAttached(DataSourceCallback $this) {
        }
    }

    /**
     * The same default bodies, under the name some implementers call them by.
     */
    final class Defaults extends DefaultImpls {
    }
}
