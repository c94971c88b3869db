package unnamed;

import java.util.List;

/**
 * A {@link BaseTrackSelection} that always selects a single fixed track.
 */
public final class FixedTrackSelection extends BaseTrackSelection {

  private final Object selectionData;
  private final int selectionReason;

  /**
   * @param group The {link TrackGroup}.
   * @param track The index of the selected track within the {link TrackGroup}.
   * @param type The type of selection.
   */
  public FixedTrackSelection(TrackGroup group, int track, int type) {
    // Defaults to selection reason 0 and no selection data.
    this(group, track, type, 0, null);
  }

  /**
   * @param group The {link TrackGroup}.
   * @param track The index of the selected track within the {link TrackGroup}.
   * @param type The type of selection.
   * @param selectionReason A reason for the selection.
   * @param selectionData Optional data associated with the selection.
   */
  public FixedTrackSelection(
      TrackGroup group, int track, int type, int selectionReason, Object selectionData) {
    // The selection holds exactly one track, which is why getSelectedIndex is always 0.
    super(group, new int[] {track}, type);
    this.selectionReason = selectionReason;
    this.selectionData = selectionData;
  }

  /**
   * The selection never changes with position, buffer or queue state.
   */
  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends MediaChunk> queue,
      MediaChunkIterator[] mediaChunkIterators) {
    // Do nothing.
  }

  @Override
  public int getSelectedIndex() {
    // Index into the single-element track array built in the constructor.
    return 0;
  }

  @Override
  public int getSelectionReason() {
    return selectionReason;
  }

  @Override
  public Object getSelectionData() {
    return selectionData;
  }
}
