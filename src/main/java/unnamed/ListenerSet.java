package unnamed;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners whose events are dispatched through a handler created on the given
 * {@link Looper}.
 *
 * <p>Events added with {@link #enqueueEvent(int, Event)} are captured for the listeners registered
 * at that moment and delivered on the next {@link #flushQueue()}. After a handler iteration, each
 * listener that received events gets an {@link IterationFinishedEvent} with the collected flags.
 */
public final class ListenerSet<T> {

  /**
   * An event sent to a listener.
   *
   * @param <T> The listener type.
   */
  public interface Event<T> {

    /** Invokes the event on the {@code listener}. */
    void invoke(T listener);
  }

  /** Sent to a listener with the flags of the events it received during one iteration. */
  public interface IterationFinishedEvent<T> {
    void invoke(T listener, EventFlags flags);
  }

  /**
   * This is the message id used for the iteration-finished message.
   */
  private static final int MSG_ITERATION_FINISHED = 0;

  private final Clock2 clock;
  private final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
  private final ArrayDeque<Runnable> flushingEvents;
  private final ArrayDeque<Runnable> queuedEvents;
  private final WorkerPool handler;
  private final IterationFinishedEvent<T> iterationFinishedEvent;

  /**
   * Once this is set, add ignores new listeners; release has already cleared the existing ones.
   */
  private boolean released;

  /**
   * Creates a new listener set.
   *
   * @param looper A looper on the thread where all events are dispatched.
   * @param clock The clock used to create the message handler.
   * @param iterationFinishedEvent An {@link IterationFinishedEvent} sent to a listener when all
   *     other events sent during one {@link Looper} message queue iteration were received by it.
   */
  public ListenerSet(
      Looper looper,
      Clock2 clock,
      IterationFinishedEvent<T> iterationFinishedEvent) {
    this(new CopyOnWriteArraySet<>(), looper, clock, iterationFinishedEvent);
  }

  private ListenerSet(
      CopyOnWriteArraySet<ListenerHolder<T>> listeners,
      Looper looper,
      Clock2 clock,
      IterationFinishedEvent<T> iterationFinishedEvent) {
    this.clock = clock;
    this.listeners = listeners;
    this.iterationFinishedEvent = iterationFinishedEvent;
    flushingEvents = new ArrayDeque<>();
    queuedEvents = new ArrayDeque<>();
    // Iteration-finished messages are handled by handleMessage on the looper's thread.
    WorkerPool handler = clock.createHandler(looper, this::handleMessage);
    this.handler = handler;
  }

  /**
   * Copies the current listener set to a new instance that shares its listener holders but uses a
   * different looper, clock and iteration-finished event.
   *
   * @param looper A looper on the thread where all events of the new listener set are dispatched.
   * @param clock The clock used to create the message handler of the new listener set.
   * @param iterationFinishedEvent An {@link IterationFinishedEvent} for the new listener set.
   * @return The copied listener set.
   */
  public ListenerSet<T> copyWith(
      Looper looper,
      Clock2 clock,
      IterationFinishedEvent<T> iterationFinishedEvent) {
    // The new instance shares the same listener set object, so adding or removing a listener on
    // either copy affects both.
    return new ListenerSet<>(listeners, looper, clock, iterationFinishedEvent);
  }

  /** Same as {@link #copyWith(Looper, Clock2, IterationFinishedEvent)}, keeping the current clock. */
  public ListenerSet<T> copy(Looper looper, IterationFinishedEvent<T> iterationFinishedEvent) {
    return copyWith(looper, clock, iterationFinishedEvent);
  }

  public void add(T listener) {
    if (released) {
      return;
    }
    // The null check comes after the released check, so a null listener is silently ignored after
    // release.
    Checks.checkNotNull(listener);
    listeners.add(new ListenerHolder<T>(listener));
  }

  public void remove(T listener) {
    // The CopyOnWriteArraySet iterator works on a snapshot, so removing holders inside this loop
    // does not throw, and every matching holder gets removed.
    for (ListenerHolder<T> listenerHolder : listeners) {
      if (listenerHolder.listener.equals(listener)) {
        // A listener with undelivered flags receives a final iteration-finished event before it is
        // dropped.
        listenerHolder.release(iterationFinishedEvent);
        listeners.remove(listenerHolder);
      }
    }
  }

  public void queueEvent(int eventFlag, Event<T> event) {
    enqueueEvent(eventFlag, event);
    flushQueue();
  }

  public void enqueueEvent(int eventFlag, Event<T> event) {
    // Because of this snapshot, listeners added after enqueueing do not get the event, and
    // listeners removed since then are skipped through their released flag.
    CopyOnWriteArraySet<ListenerHolder<T>> listenerSnapshot = new CopyOnWriteArraySet<>(listeners);
    queuedEvents.add(() -> invokeListeners(listenerSnapshot, eventFlag, event));
  }

  public void flushQueue() {
    if (queuedEvents.isEmpty()) {
      return;
    }
    // Schedule the iteration-finished message unless one is already pending.
    if (!handler.isAvailable(MSG_ITERATION_FINISHED)) {
      WorkerPool handler = this.handler;
      handler.cancel(handler.acquire(MSG_ITERATION_FINISHED));
    }
    // This must be read before addAll, since afterwards the deque is never empty.
    boolean recursiveFlushInProgress = !flushingEvents.isEmpty();
    flushingEvents.addAll(queuedEvents);
    queuedEvents.clear();
    if (recursiveFlushInProgress) {
      // Recursive call. Let the outer invocation handle the flush to avoid ordering issues.
      return;
    }
    while (!flushingEvents.isEmpty()) {
      // The event is removed only after it runs, so a nested flushQueue still finds a non-empty
      // deque and defers to this loop.
      flushingEvents.peekFirst().run();
      flushingEvents.removeFirst();
    }
  }

  public void release() {
    for (ListenerHolder<T> listenerHolder : listeners) {
      // Pending iteration-finished events are delivered before the set is cleared.
      listenerHolder.release(iterationFinishedEvent);
    }
    listeners.clear();
    released = true;
  }

  // Internal methods.

  private boolean handleMessage(Message message) {
    for (ListenerHolder<T> holder : listeners) {
      holder.flush(iterationFinishedEvent);
      if (handler.isAvailable(MSG_ITERATION_FINISHED)) {
        // Another iteration-finished message is pending; it will notify the remaining listeners.
        break;
      }
    }
    // The message is always reported as handled.
    return true;
  }

  private static <T> void invokeListeners(
      CopyOnWriteArraySet<ListenerHolder<T>> listeners, int eventFlag, Event<T> event) {
    for (ListenerHolder<T> holder : listeners) {
      holder.invokeEvent(eventFlag, event);
    }
  }

  private static final class ListenerHolder<T> {

    public final T listener;

    private EventFlags.Builder flagsBuilder;
    private boolean needsIterationFinishedEvent;
    private boolean released;

    public ListenerHolder(T listener) {
      this.listener = listener;
      flagsBuilder = new EventFlags.Builder();
    }

    public void release(IterationFinishedEvent<T> iterationFinishedEvent) {
      released = true;
      if (needsIterationFinishedEvent) {
        iterationFinishedEvent.invoke(listener, flagsBuilder.build());
      }
    }

    public void invokeEvent(int eventFlag, Event<T> event) {
      if (!released) {
        // A flag of -1 records no flag but still makes the listener wait for an iteration-finished
        // event.
        if (eventFlag != -1) {
          flagsBuilder.add(eventFlag);
        }
        needsIterationFinishedEvent = true;
        event.invoke(listener);
      }
    }

    public void flush(IterationFinishedEvent<T> iterationFinishedEvent) {
      if (released || !needsIterationFinishedEvent) {
        return;
      }
      EventFlags flags = flagsBuilder.build();
      // A fresh builder is used so that flags from this iteration do not carry over into the next
      // one.
      flagsBuilder = new EventFlags.Builder();
      needsIterationFinishedEvent = false;
      iterationFinishedEvent.invoke(listener, flags);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      // Holders compare equal by their listener, so adding the same listener twice leaves only one
      // holder.
      return listener.equals(((ListenerHolder<?>) obj).listener);
    }

    @Override
    public int hashCode() {
      return listener.hashCode();
    }
  }
}
