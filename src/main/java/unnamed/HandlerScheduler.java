/*
 * Implements WorkerPool over an Android Handler, mapping each id-based call onto the matching
 * Handler message call for that what id. The acquire and schedule methods wrap a Message obtained
 * from the handler in a PooledMessage, which sends the message when run or when passed to cancel,
 * and then returns itself to a static pool. That pool is shared by every instance, holds at most
 * 50 wrappers and is guarded by synchronizing on the list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class HandlerScheduler implements WorkerPool {

    private final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean setTimeout(int id, long time) {
        // time is an absolute uptime in milliseconds, as sendEmptyMessageAtTime expects, not a
        // delay.
        return handler.sendEmptyMessageAtTime(id, time);
    }

    @Override
    public boolean contains(int id) {
        // Queues an empty message with this id at once and returns whether it was enqueued.
        return handler.sendEmptyMessage(id);
    }

    @Override
    public boolean isAvailable(int id) {
        return handler.hasMessages(id);
    }

    @Override
    public boolean post(Runnable run) {
        return handler.post(run);
    }

    @Override
    public void remove(int id) {
        handler.removeMessages(id);
    }

    @Override
    public boolean cancel(Task2 task) {
        // Puts the wrapped message ahead of everything queued and then recycles the wrapper; task
        // must be a PooledMessage or the cast throws.
        return ((PooledMessage)task).sendToFrontOfQueue(handler);
    }

    @Override
    public void release(Object obj) {
        // Removes every callback and message whose obj equals obj; passing null clears the whole
        // queue.
        handler.removeCallbacksAndMessages(obj);
    }

    @Override
    public Task2 acquire(int what) {
        return obtain().wrap(handler.obtainMessage(what), this);
    }

    @Override
    public Task2 acquireWith(int what, Object extra) {
        return obtain().wrap(handler.obtainMessage(what, extra), this);
    }

    @Override
    public Task2 schedule(int what, int arg1, int arg2) {
        return obtain().wrap(handler.obtainMessage(what, arg1, arg2), this);
    }

    @Override
    public Task2 scheduleWith(int what, int arg1, int arg2, Object extra) {
        return obtain().wrap(handler.obtainMessage(what, arg1, arg2, extra), this);
    }

    // Recycled message wrappers, at most 50 kept.
    private static final List<PooledMessage> pool = new ArrayList<>(50);

    private static PooledMessage obtain() {
        synchronized (pool) {
            // Taking from the end avoids shifting the list; a new wrapper is created only when the
            // pool is empty.
            return pool.isEmpty() ? new PooledMessage() : pool.remove(pool.size() - 1);
        }
    }

    private static void recycle(PooledMessage pooledMessage) {
        synchronized (pool) {
            // When the pool is full, the wrapper is simply dropped.
            if (pool.size() < 50) {
                pool.add(pooledMessage);
            }
        }
    }

    private static final class PooledMessage implements Task2 {

        private Message message;
        private HandlerScheduler scheduler;

        PooledMessage() {
        }

        /**
         * Fields are cleared before pooling so a pooled wrapper holds no Message or scheduler.
         */
        private void recycle() {
            message = null;
            scheduler = null;
            HandlerScheduler.recycle(this);
        }

        public boolean sendToFrontOfQueue(Handler handler) {
            boolean result =
                handler.sendMessageAtFrontOfQueue(Assertions.checkNotNull(this.message));
            recycle();
            return result;
        }

        public PooledMessage wrap(Message message, HandlerScheduler scheduler) {
            this.message = message;
            this.scheduler = scheduler;
            return this;
        }

        @Override
        public void run() {
            // Sends the message to its target handler, then returns this wrapper to the pool.
            Assertions.checkNotNull(message).sendToTarget();
            recycle();
        }

    }

}
