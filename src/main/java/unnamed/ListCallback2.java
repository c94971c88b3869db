/*
 * Receives a loaded list of blocks, or a separate signal when there is nothing to show.
 */
package unnamed;

import java.util.List;

public interface ListCallback2 {
    void onLoaded(List<? extends Block> list);

    void onEmpty();
}
