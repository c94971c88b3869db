/*
 * Maps TaskPriority constants to integer codes and back through two static tables filled once by
 * the static initializer: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public final class PriorityMapping {
    private static HashMap<TaskPriority, Integer> valueByPriority = new HashMap();
    private static SparseArray<TaskPriority> priorityByValue = new SparseArray();

    /**
     * Throws IllegalArgumentException for any code outside those three, rather than returning
     * null.
     */
    public static TaskPriority fromValue(int value) {
        TaskPriority priority = (TaskPriority)priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        } else {
            return priority;
        }
    }

    /**
     * Throws IllegalStateException for any priority without an entry, null included.
     */
    public static int toValue(TaskPriority priority) {
        Integer value = (Integer)valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;
        }
    }

    static {
        valueByPriority.put(TaskPriority.DEFAULT, 0);
        valueByPriority.put(TaskPriority.VERY_LOW, 1);
        valueByPriority.put(TaskPriority.HIGHEST, 2);
        // The reverse table is derived from the forward one, so each mapping is written once;
        // SparseArray.append accepts keys in any order, which matters because HashMap iteration
        // order is unspecified.
        Iterator iterator = valueByPriority.keySet().iterator();

        while(iterator.hasNext()) {
            TaskPriority priority = (TaskPriority)iterator.next();
            priorityByValue.append(((Integer)valueByPriority.get(priority)).intValue(), priority);
        }

    }
}
