package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Создаёт декорацию для {@link RecyclerView}. */
public interface RecyclerDecorationFactory {
    /**
     * Builds a decoration for the given list. The flag's meaning is left to each implementation.
     */
    RecyclerDecoration create(RecyclerView recyclerView, boolean flag);
}
