/*
 * Registry that holds targets in a weak-keyed set, so being registered does not keep a target
 * reachable, and a duplicate registration is stored once. Start, retry and finish callbacks are
 * forwarded to each registered target. Each broadcast iterates over the result of
 * ObjectUtil.toList rather than over the set itself.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

final public class ObserverRegistry implements LifecycleCallbacks {

    private final Set<TrackedTarget<?>> observers = Collections
            .newSetFromMap(new WeakHashMap<>());

    public void register(TrackedTarget<?> observer) {
        observers.add(observer);
    }

    @Override
    public void onStart() {
        for (TrackedTarget<?> observer : ObjectUtil.toList(observers)) {
            observer.onStart();
        }
    }

    public void unregister(TrackedTarget<?> observer) {
        observers.remove(observer);
    }

    public void clearAll() {
        observers.clear();
    }

    public List<TrackedTarget<?>> getObservers() {
        return ObjectUtil.toList(observers);
    }

    @Override
    public void onRetry() {
        for (TrackedTarget<?> observer : ObjectUtil.toList(observers)) {
            observer.onRetry();
        }
    }

    @Override
    public void onFinish() {
        for (TrackedTarget<?> observer : ObjectUtil.toList(observers)) {
            observer.onFinish();
        }
    }
}
