/*
 * Acts as a decoder with a single input buffer: each queued input becomes one output buffer, and
 * that output's event stream carries the cues parsed from the input bytes, visible from the
 * input's time onward. Callers must follow a fixed cycle: dequeueInputBuffer hands out the buffer,
 * queueInputBuffer returns it, and dequeueOutputBuffer consumes it and frees it for the next
 * round. Two output buffers circulate through a deque and return to it through their recycle
 * override. After signalEndOfInputStream, flush and the dequeue and queue calls are rejected by
 * their state checks.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public final class FakeDecoder implements PlaybackSeeker {
    private final SubtitleParser cueParser = new SubtitleParser();
    private final CounterEvent inputBuffer;
    private final Deque<OffsetTimeline> outputBuffers;
    private boolean endOfInputStream;
    // 0: input buffer free, 1: input buffer handed out, 2: input buffer queued
    private int state;

    public FakeDecoder() {
        super();
        this.inputBuffer = new CounterEvent();
        this.outputBuffers = new ArrayDeque<>();

        // Each anonymous output buffer routes recycle back to this decoder, so the buffer rejoins
        // the pool instead of being dropped.
        for (int i = 0; i < 2; i++) {
            this.outputBuffers.addFirst(new OffsetTimeline() {
                @Override
                public void recycle() {
                    FakeDecoder.this.recycleOutputBuffer(this);
                }
            });
        }

        this.state = 0;
    }

    private void recycleOutputBuffer(OffsetTimeline buffer) {
        // The pool never holds more than two buffers, and a buffer already pooled cannot be
        // returned twice.
        Checks.checkState(this.outputBuffers.size() < 2);
        Checks.checkArgument(!this.outputBuffers.contains(buffer));
        buffer.release();
        this.outputBuffers.addFirst(buffer);
    }

    @Override
    public void flush() {
        Checks.checkState(!this.endOfInputStream);
        this.inputBuffer.clear();
        // Resetting the state discards an input that was handed out or queued but not yet decoded.
        this.state = 0;
    }

    @Override
    public void queueInputBuffer(CounterEvent inputBuffer) throws ConfigException {
        Checks.checkState(!this.endOfInputStream);
        // Only the one buffer handed out by dequeueInputBuffer can be queued, and only while it is
        // out.
        Checks.checkState(this.state == 1);
        Checks.checkArgument(this.inputBuffer == inputBuffer);
        this.state = 2;
    }

    @Override
    public void seekTo(long positionUs) {
    }

    @Override
    public void signalEndOfInputStream() {
        this.endOfInputStream = true;
    }

    @Override
    public CounterEvent dequeueInputBuffer() throws ConfigException {
        Checks.checkState(!this.endOfInputStream);
        // Returns null while the buffer is already handed out or is waiting to be decoded.
        if (this.state != 0) {
            return null;
        } else {
            this.state = 1;
            return this.inputBuffer;
        }
    }

    @Override
    public OffsetTimeline dequeueOutputBuffer() throws ConfigException {
        Checks.checkState(!this.endOfInputStream);
        // Returns null until an input is queued, and also while the caller holds both output
        // buffers.
        if (this.state == 2 && !this.outputBuffers.isEmpty()) {
            OffsetTimeline outputBuffer = this.outputBuffers.removeFirst();
            if (this.inputBuffer.isEndOfStream()) {
                // End-of-stream input yields an output buffer carrying flag 4 and no cues.
                outputBuffer.addFlag(4);
            } else {
                FakeDecoder.CueEventStream cueEventStream = new FakeDecoder.CueEventStream(this.inputBuffer.timeUs, this.cueParser.decode(Checks.checkNotNull(this.inputBuffer.data).array()));
                outputBuffer.init(this.inputBuffer.timeUs, cueEventStream, 0L);
            }

            // Clearing the input and returning the state to 0 lets the next dequeueInputBuffer
            // hand the same buffer out again.
            this.inputBuffer.clear();
            this.state = 0;
            return outputBuffer;
        } else {
            return null;
        }
    }

    private static final class CueEventStream implements DataSource4 {
        private final ImmutableList<SubtitleCue> cues;
        private final long timeUs;

        public CueEventStream(long timeUs, ImmutableList<SubtitleCue> cues) {
            super();
            this.timeUs = timeUs;
            this.cues = cues;
        }

        @Override
        public List<SubtitleCue> getItems(long timeUs) {
            // Cues are returned for any time at or after the buffer time and none before. For
            // example, with time 1000, a query at 999 gives an empty list.
            return timeUs >= this.timeUs ? this.cues : ImmutableList.of();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public long getIdAt(int i) {
            Checks.checkArgument(i == 0);
            return this.timeUs;
        }

        @Override
        public int indexOf(long timeUs) {
            // Gives 0 while the single event lies ahead of timeUs and -1 once timeUs reaches it.
            // For example, with event 1000, 500 gives 0 and 1000 gives -1.
            return this.timeUs > timeUs ? 0 : -1;
        }
    }
}
