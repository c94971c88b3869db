/*
 * Reuses up to 20 instances: acquire takes a pooled one or calls create, and release keeps one
 * only while fewer than 20 are held.
 */
package unnamed;

import java.util.Queue;

abstract class ObjectPool<T extends VoidAction> {
    private final Queue<T> pool = ObjectUtil.newQueue(20);

    abstract T create();

    T acquire() {
        T action = pool.poll();
        return action == null ? create() : action;
    }

    public void release(T action) {
        if (pool.size() < 20) {
            pool.offer(action);
        }
    }
}
