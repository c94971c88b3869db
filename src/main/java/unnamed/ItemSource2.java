/*
 * Declares one lookup that returns the Block list for given ScreenSettings.
 */
package unnamed;

import java.util.List;

public interface ItemSource2 {

    List<Block> getItems(ScreenSettings settings);
}
