/*
 * Two-level map from an object key and a name to a growable float array, so each key-name pair
 * holds values by index. get returns NaN for any missing key, name or index.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class KeyedFloatMap {

    HashMap<Object, HashMap<String, float[]>> values;

    public KeyedFloatMap() {
        values = new HashMap<>();
    }

    /**
     * Writes value at index i, creating or extending the array to length i + 1 as needed; for
     * example, index 3 on a length-2 array copies it to length 4, and index 2 stays 0.0. A
     * negative i throws.
     */
    public void put(Object key, String name, int i, float value) {
        HashMap<String, float[]> hashMap;

        if (!values.containsKey(key)) {
            hashMap = new HashMap<>();
            float array[] = new float[i + 1];
            array[i] = value;
            hashMap.put(name, array);
        } else {
            hashMap = values.get(key);
            if (hashMap == null) hashMap = new HashMap<>();

            if (hashMap.containsKey(name)) {
                float[] array = hashMap.get(name);
                if (array == null) array = new float[0];

                if (array.length <= i) array = Arrays.copyOf(array, i + 1);

                array[i] = value;
                hashMap.put(name, array);
                // The array may be a new copy, so it is stored back; the early return skips
                // re-putting the inner map, which is already in values.
                return;
            } else {
                float[] array = new float[i + 1];
                array[i] = value;
                hashMap.put(name, array);
            }
        }

        values.put(key, hashMap);
    }

    public float get(Object key, String name, int i) {
        if (!values.containsKey(key)) return Float.NaN;

        HashMap<String, float[]> hashMap = values.get(key);
        if (hashMap == null || !hashMap.containsKey(name)) return Float.NaN;

        float[] array = hashMap.get(name);
        if (array == null) return Float.NaN;

        return array.length > i ? array[i] : Float.NaN;
    }
}
