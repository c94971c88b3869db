/*
 * Contract for a receiver that is reset, hands out a SampleWriter for each track id and type, and
 * takes a SeekTable.
 */
package unnamed;

public interface NoOpCallback {

  void reset();

  SampleWriter allocate(int trackId, int trackType);

  void bind(SeekTable seekTable);

  /**
   * EMPTY throws UnsupportedOperationException from every method.
   */
  NoOpCallback EMPTY =
      new NoOpCallback() {
        @Override
        public void reset() {
          throw new UnsupportedOperationException();
        }

        @Override
        public SampleWriter allocate(int id, int type) {
          throw new UnsupportedOperationException();
        }

        @Override
        public void bind(SeekTable seekTable) {
          throw new UnsupportedOperationException();
        }
      };
}
