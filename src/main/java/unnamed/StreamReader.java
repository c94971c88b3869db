/*
 * Contract for readers that first set up output tracks from stream info, then consume packet data.
 */
package unnamed;

public interface StreamReader {

  void createTracks(StreamInfo streamInfo,
                    NoOpCallback allocator,
                    Delivery.IdGenerator idGenerator);

  void consume(FlvDataReader packetData);
}
