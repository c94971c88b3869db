/*
 * Receives typed property changes with keyframe values, and child group moves.
 */
package unnamed;

import java.util.List;

public interface EventListener2 {
    <T> void onPropertyChanged(T t, KeyframeValue<T> keyframeValue);

    void onChildMoved(ItemGroup itemGroup, int i, List<ItemGroup> list, ItemGroup itemGroup2);
}
