/*
 * Declares time-based cue lookup plus counting and index-to-id and time-to-index access.
 */
package unnamed;

import java.util.List;

public interface DataSource4 {
   List<Cue> getItems(long time);

   int getCount();

   long getIdAt(int index);

   int indexOf(long time);
}
