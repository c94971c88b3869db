/*
 * Decodes buffers on a dedicated thread using fixed pools of input and output buffers. The caller
 * takes an input buffer, fills it and queues it; the thread waits on lock until an input is queued
 * and an output is free, decodes, and queues the output for the caller to dequeue and later hand
 * back through queueOutputBuffer. All shared state is guarded by lock, and a decode error is
 * stored and rethrown on the caller's next dequeue or queue.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends AbstractEvent, O extends Timeline, E extends DataException> implements Decoder<I, O, E> {

	private final Object lock = new Object();
	private final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
	private final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();
	/**
	 * Used as a stack: entries below availableInputCount are free, the rest are out with the
	 * caller or queued.
	 */
	private final I[] availableInputBuffers;
	private int availableInputCount;
	private final O[] availableOutputBuffers;
	private int availableOutputCount;
	private final Thread decodeThread;
	private I dequeuedInputBuffer;
	private E exception;
	private boolean flushing;
	private boolean released;
	private int skippedOutputBufferCount;

	protected SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
		availableInputBuffers = inputBuffers;
		availableInputCount = inputBuffers.length;
		for (int i = 0; i < availableInputCount; i++) {
			availableInputBuffers[i] = createInputBuffer();
		}
		
		availableOutputBuffers = outputBuffers;
		availableOutputCount = outputBuffers.length;
		for (int i = 0; i < availableOutputCount; i++) {
			availableOutputBuffers[i] = createOutputBuffer();
		}
		
		decodeThread = new Thread("ExoPlayer:SimpleDecoder") {
			@Override
			public void run() {
				runDecodeLoop();
			}
		};
		// Started last, after both pools are filled, so the thread never sees a missing buffer.
		decodeThread.start();
	}

	private void notifyDecoder() {
		// Callers already hold lock, which notify needs; only the one decode thread waits on it.
		if (canDecode()) {
			lock.notify();
		}
	}

	private boolean decodeNextBuffer() throws InterruptedException {
		I inputBuffer;
		O outputBuffer;
		boolean resetDecoder;
		
		// Picking buffers happens under lock, but decoding below runs outside it so callers are
		// not blocked meanwhile.
		synchronized (lock) {
			while (!released && !canDecode()) {
				lock.wait();
			}
			if (released) {
				return false;
			}
			inputBuffer = queuedInputBuffers.removeFirst();
			outputBuffer = availableOutputBuffers[--availableOutputCount];
			// A flush since the previous decode tells the subclass to reset once, for this buffer
			// only.
			resetDecoder = flushing;
			flushing = false;
		}
		
		if (inputBuffer.isEndOfStream()) {
			outputBuffer.addFlag(4);
		} else {
			if (inputBuffer.isDecodeOnly()) {
				outputBuffer.addFlag(Integer.MIN_VALUE);
			}
			
			E exception;
			try {
				exception = decodeInputBuffer((I) inputBuffer, outputBuffer, resetDecoder);
			} catch (RuntimeException error) {
				exception = createUnexpectedException(error);
			} catch (OutOfMemoryError error) {
				exception = createUnexpectedException(error);
			}
			
			// Storing the error and returning false ends the decode loop for good.
			if (exception != null) {
				synchronized (lock) {
					this.exception = exception;
				}
				return false;
			}
		}
		
		synchronized (lock) {
			// A flush during decoding makes this output stale, so it is dropped.
			if (flushing) {
				outputBuffer.release();
			} else if (outputBuffer.isDecodeOnly()) {
				skippedOutputBufferCount++;
				outputBuffer.release();
			} else {
				// Dropped decode-only outputs are counted onto the next kept one: two dropped then
				// one kept gives it 2 and resets the count to 0.
				outputBuffer.skippedOutputBufferCount = skippedOutputBufferCount;
				skippedOutputBufferCount = 0;
				queuedOutputBuffers.addLast(outputBuffer);
			}
			
			recycleInputBuffer(inputBuffer);
		}
		return true;
	}

	private void recycleInputBuffer(I buffer) {
		buffer.clear();
		availableInputBuffers[availableInputCount++] = buffer;
	}

	private void recycleOutputBuffer(O buffer) {
		buffer.clear();
		availableOutputBuffers[availableOutputCount++] = buffer;
	}

	private void maybeThrowException() throws E {
		if (exception != null) {
			throw exception;
		}
	}

	private void runDecodeLoop() {
		try {
			while (decodeNextBuffer()) {
				// Loop until no more buffers can be decoded.
			}
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private boolean canDecode() {
		return !queuedInputBuffers.isEmpty() && availableOutputCount > 0;
	}

	@Override
	public final O dequeueOutputBuffer() throws E {
		synchronized (lock) {
			maybeThrowException();
			if (queuedOutputBuffers.isEmpty()) {
				return null;
			}
			return queuedOutputBuffers.removeFirst();
		}
	}

	@Override
	public final void flush() {
		synchronized (lock) {
			flushing = true;
			skippedOutputBufferCount = 0;
			
			if (dequeuedInputBuffer != null) {
				recycleInputBuffer(dequeuedInputBuffer);
				dequeuedInputBuffer = null;
			}
			
			while (!queuedInputBuffers.isEmpty()) {
				recycleInputBuffer(queuedInputBuffers.removeFirst());
			}
			while (!queuedOutputBuffers.isEmpty()) {
				queuedOutputBuffers.removeFirst().release();
			}
		}
	}

	protected abstract E decodeInputBuffer(I inputBuffer, O outputBuffer, boolean reset);

	protected abstract O createOutputBuffer();

	protected final void setInputBufferSize(int size) {
		// Valid only while every input buffer is back in the pool.
		Preconditions.checkState(availableInputCount == availableInputBuffers.length);
		for (I inputBuffer : availableInputBuffers) {
			inputBuffer.ensureSpaceForWrite(size);
		}
	}

	@Override
	public final I dequeueInputBuffer() throws E {
		synchronized (lock) {
			maybeThrowException();
			// Only one input buffer may be out at a time; it must be queued before the next is
			// taken.
			Preconditions.checkState(dequeuedInputBuffer == null);
			// Returns null rather than blocking when every input buffer is in use.
			if (availableInputCount == 0) {
				return null;
			}
			I inputBuffer = availableInputBuffers[--availableInputCount];
			
			dequeuedInputBuffer = inputBuffer;
			return inputBuffer;
		}
	}

	protected abstract E createUnexpectedException(Throwable cause);

	@Override
	public void release() {
		synchronized (lock) {
			released = true;
			lock.notify();
		}
		try {
			// Waits for the decode thread to exit; if interrupted, the interrupt flag is restored
			// instead of rethrown.
			decodeThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public final void queueInputBuffer(I inputBuffer) throws E {
		synchronized (lock) {
			maybeThrowException();
			Preconditions.checkArgument(inputBuffer == dequeuedInputBuffer);
			queuedInputBuffers.addLast(inputBuffer);
			notifyDecoder();
			dequeuedInputBuffer = null;
		}
	}

	protected void queueOutputBuffer(O buffer) {
		synchronized (lock) {
			recycleOutputBuffer(buffer);
			notifyDecoder();
		}
	}

	protected abstract I createInputBuffer();
	
}
