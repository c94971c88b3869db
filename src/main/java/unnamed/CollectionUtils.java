/*
 * Static helpers that join a list with commas, sort an int array, and test whether a string array
 * contains a value.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class CollectionUtils {
    public static String join(List<String> items) {
        return TextUtils.join(",", items);
    }
    public static int[] sortedInts(int... ints) {
        // Sorts the caller's array in place and returns that same array, not a copy.
        Arrays.sort(ints);
        return ints;
    }
    public static boolean contains(String[] arr, String el) {
        for (String item : arr) {
            // The element is the receiver of equals, so a null el throws NullPointerException;
            // null items in the array are fine.
            if (el.equals(item)) return true;
        }
        return false;
    }
}
