package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;

/** Callback implementation for a {@link MediaCodec}. */
final class AsyncCodecCallback extends MediaCodec.Callback {

  private final HandlerThread handlerThread;
  private final IntRingQueue availableInputs;
  /**
   * availableOutputs holds buffer indexes (>= 0) and INFO_OUTPUT_FORMAT_CHANGED markers. Each
   * index pairs with one bufferInfos entry and each marker with one formats entry, in the same
   * order.
   */
  private final IntRingQueue availableOutputs;
  private final ArrayDeque<MediaCodec.BufferInfo> bufferInfos;
  private final ArrayDeque<MediaFormat> formats;
  private final Object lock;

  private @Nullable Handler handler;
  /**
   * Count of beginStart calls whose start has not yet run on the handler thread. While it is above
   * zero, dequeues return -1.
   */
  private long pendingCount;
  private boolean stopped;
  private MediaFormat outputFormat;
  /**
   * Last format seen before a flush. It is re-queued ahead of the next output buffer so the
   * consumer sees a format change first.
   */
  private MediaFormat pendingOutputFormat;
  private @Nullable IllegalStateException pendingIllegalState;
  private @Nullable MediaCodec.CodecException pendingCodecError;

  /** Constructs an instance that uses the provided {@link HandlerThread}. */
  AsyncCodecCallback(HandlerThread handlerThread) {
    lock = new Object();
    this.handlerThread = handlerThread;
    availableInputs = new IntRingQueue();
    availableOutputs = new IntRingQueue();
    bufferInfos = new ArrayDeque<>();
    formats = new ArrayDeque<>();
  }

  /**
   * Attaches this instance to an {@link MediaCodec}.
   *
   * <p>Starts the {@link HandlerThread} passed into {@link #AsyncCodecCallback(HandlerThread)} and
   * registers this instance as the codec's callback on it. The codec is then started via {@link
   * #beginStart(MediaCodec)}.
   */
  public void attachToCodec(MediaCodec codec) {
    // A second attach fails, because handler is set only after registration.
    Assertions.checkState(handler == null);
    handlerThread.start();
    Handler codecHandler = new Handler(handlerThread.getLooper());
    // Codec callbacks run on handlerThread and dequeues on the caller's thread, so all shared
    // state is guarded by lock.
    codec.setCallback(/* callback= */ this, /* handler= */ codecHandler);
    handler = codecHandler;
  }

  /**
   * Tries to retrieve an available input buffer id from the queue of available input buffers.
   *
   * <p>If the queue of available input buffers is empty, or if the callback is asynchronously
   * starting the {@link MediaCodec}, returns -1.
   */
  public int dequeueInputBufferId() {
    synchronized (lock) {
      if (isPending()) {
        return -1;
      }
      // Stored errors are thrown once, then cleared. They are only reported when no start is
      // pending.
      checkForErrors();
      return availableInputs.isEmpty() ? -1 : availableInputs.dequeue();
    }
  }

  /**
   * Tries to retrieve the next available output buffer id or format change.
   *
   * <p>If there's a format change at the front of the queue, returns {@link
   * MediaCodec#INFO_OUTPUT_FORMAT_CHANGED}.
   *
   * <p>If the queue is empty, or if the callback is asynchronously starting the {@link
   * MediaCodec}, returns -1.
   */
  public int dequeueOutputBufferId(MediaCodec.BufferInfo bufferInfo) {
    synchronized (lock) {
      if (isPending()) {
        return -1;
      }
      checkForErrors();
      if (availableOutputs.isEmpty()) {
        return -1;
      }
      int result = availableOutputs.dequeue();
      if (result >= 0) {
        // A buffer dequeued before any format marker fails here.
        Assertions.checkStateNotNull(outputFormat);
        MediaCodec.BufferInfo outBufferInfo = bufferInfos.remove();
        bufferInfo.set(
            outBufferInfo.offset,
            outBufferInfo.size,
            outBufferInfo.presentationTimeUs,
            outBufferInfo.flags);
      } else if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        // A format becomes current only when its marker is dequeued, so getOutputFormat matches
        // the buffers already handed out.
        outputFormat = formats.remove();
      }
      return result;
    }
  }

  /**
   * Registers a pending start and posts the actual start of the {@link MediaCodec} to the
   * callback's handler thread.
   */
  public void beginStart(MediaCodec codec) {
    synchronized (lock) {
      // Incremented under lock before posting, so dequeues return -1 until the start runs.
      pendingCount++;
      Handler handler = MathUtils.castNonNull(this.handler);
      handler.post(() -> startCodecAsync(codec));
    }
  }

  /** Terminates the instance. */
  public void shutdown() {
    synchronized (lock) {
      stopped = true;
      // Starts posted but not yet run may be dropped. maybeStartCodec also returns early once
      // stopped.
      handlerThread.quit();
      flush();
    }
  }

  @Override
  public void onError(MediaCodec codec, MediaCodec.CodecException exception) {
    synchronized (lock) {
      // Thrown on the next dequeue. A later error replaces one not yet thrown.
      pendingCodecError = exception;
    }
  }

  @Override
  public void onInputBufferAvailable(MediaCodec codec, int index) {
    synchronized (lock) {
      availableInputs.enqueue(index);
    }
  }

  @Override
  public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
    synchronized (lock) {
      if (pendingOutputFormat != null) {
        enqueueFormat(pendingOutputFormat);
        pendingOutputFormat = null;
      }
      availableOutputs.enqueue(index);
      bufferInfos.add(info);
    }
  }

  @Override
  public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    synchronized (lock) {
      enqueueFormat(format);
      // A new format supersedes the one saved by flush.
      pendingOutputFormat = null;
    }
  }

  /**
   * Returns the latest output {@link MediaFormat}.
   *
   * @throws IllegalStateException If no output format has been dequeued yet.
   */
  public MediaFormat getOutputFormat() {
    synchronized (lock) {
      if (outputFormat == null) {
        throw new IllegalStateException();
      }
      return outputFormat;
    }
  }

  private void maybeStartCodec(@Nullable MediaCodec codec) {
    synchronized (lock) {
      if (stopped) {
        // If the callback is shutting down, do nothing.
        return;
      }
      pendingCount--;
      if (pendingCount > 0) {
        // If there are still pending start signals, return and delay flushing until those have been
        // received.
        return;
      }
      if (pendingCount < 0) {
        // A start arrived without a matching beginStart call; report it as a pending error.
        setPendingError(new IllegalStateException());
        return;
      }
      // At this point, pendingCount is zero, meaning all the start signals have been received. Then
      // it is safe to flush.
      flush();
      try {
        if (codec != null) {
          codec.start();
        }
      } catch (IllegalStateException e) {
        setPendingError(e);
      } catch (Exception e) {
        setPendingError(new IllegalStateException(e));
      }
    }
  }

  private void flush() {
    if (!formats.isEmpty()) {
      // Only the last queued format survives, and outputFormat keeps its value.
      pendingOutputFormat = formats.getLast();
    }
    availableInputs.clear();
    availableOutputs.clear();
    bufferInfos.clear();
    formats.clear();
    // Drops a pending codec error but keeps pendingIllegalState.
    pendingCodecError = null;
  }

  private boolean isPending() {
    return pendingCount > 0 || stopped;
  }

  private void setPendingError(IllegalStateException e) {
    synchronized (lock) {
      pendingIllegalState = e;
    }
  }

  private void throwPendingError() {
    if (pendingIllegalState != null) {
      IllegalStateException e = pendingIllegalState;
      pendingIllegalState = null;
      throw e;
    }
  }

  private void throwPendingCodecError() {
    if (pendingCodecError != null) {
      MediaCodec.CodecException e = pendingCodecError;
      pendingCodecError = null;
      throw e;
    }
  }

  private void checkForErrors() {
    // If both errors are pending, the codec error waits for the next call.
    throwPendingError();
    throwPendingCodecError();
  }

  private void enqueueFormat(MediaFormat format) {
    availableOutputs.enqueue(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
    formats.add(format);
  }

  private void startCodecAsync(MediaCodec codec) {
    maybeStartCodec(codec);
  }
}
