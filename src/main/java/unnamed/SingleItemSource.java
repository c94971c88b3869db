/*
 * Serves a fixed cue list, holding either one cue or none (EMPTY), as a DataSource4 with a single
 * entry whose id is 0. getItems returns that list for non-negative positions and an empty list
 * otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

final class SingleItemSource implements DataSource4 {
  public static final SingleItemSource EMPTY = new SingleItemSource();

  private final List<Cue> items;

  public SingleItemSource(Cue item) {
    this.items = Collections.singletonList(item);
  }

  private SingleItemSource() {
    this.items = Collections.emptyList();
  }

  @Override
  public List<Cue> getItems(long el_ind) {
    return el_ind >= 0 ? items : Collections.emptyList();
  }

  @Override
  public int getCount() {
    return 1;
  }

  @Override
  public long getIdAt(int index) {
    // Any index other than 0 fails the precondition.
    Preconditions.checkArgument(index == 0);
    return 0L;
  }

  @Override
  public int indexOf(long el_ind) {
    return (el_ind < 0) ? 0 : -1;
  }
}
