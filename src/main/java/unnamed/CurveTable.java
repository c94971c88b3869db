/*
 * Collects integer key positions with float values and turns them into a sampled curve. Pairs are
 * added in any order with add. buildCurve sorts them by key, drops repeated keys and scales keys
 * by 0.01 into times for DoubleSamples, and interpolate reads that curve. interpolate needs
 * buildCurve to have run first with at least one added point.
 */
package unnamed;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class CurveTable {
    protected DoubleSamples interpolator;
    private int count;
    private String name;
    /**
     * keys and values are parallel arrays, so keys[i] belongs with values[i] for every i below
     * count; both start with room for ten entries and grow together.
     */
    protected int[] keys = new int[10];
    protected float[] values = new float[10];

    private static class QuickSorter {

        private static final void swap(int[] keys, float[] values, int lhs, int rhs) {
            int tmp = keys[lhs];
            keys[lhs] = keys[rhs];
            keys[rhs] = tmp;
            float tv = values[lhs];
            values[lhs] = values[rhs];
            values[rhs] = tv;
        }

        /**
         * Uses the last key as pivot, moves every key not above it to the front, and returns the
         * pivot's final slot.
         */
        private static final int partition(int[] keys, float[] values, int start, int end) {
            int ll = end;
            int p = keys[ll];
            int o = start;
            while (start < end) {
                if (keys[start] <= p) {
                    swap(keys, values, o, start);
                    o++;
                }
                start++;
            }
            swap(keys, values, o, ll);
            return o;
        }

        /**
         * Quicksort without recursion: pending ranges sit on an int stack as (end, start) pairs,
         * and every swap moves a key and its value together so the pairing holds.
         */
        static void sort(int[] keys, float[] values, int start, int end) {
            int[] stack = new int[keys.length + 10];
            stack[0] = end;
            stack[1] = start;
            int ptr = 2;
            while (ptr > 0) {
                ptr--;
                int s = stack[ptr];
                ptr--;
                int e = stack[ptr];
                if (s < e) {
                    int nPos = partition(keys, values, s, e);
                    int ptr2 = ptr + 1;
                    stack[ptr] = nPos - 1;
                    int ptr3 = ptr2 + 1;
                    stack[ptr2] = s;
                    int ptr4 = ptr3 + 1;
                    stack[ptr3] = e;
                    // The left part is pushed before the right part, so the right range nPos+1..e
                    // is popped first.
                    ptr = ptr4 + 1;
                    stack[ptr4] = nPos + 1;
                }
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void buildCurve(int timePoints) {
        int i = this.count;
        if (i == 0) {
            return;
        }
        QuickSorter.sort(this.keys, this.values, 0, i - 1);
        int pointCount = 1;
        for (int i2 = 1; i2 < this.count; i2++) {
            int[] iArr = this.keys;
            if (iArr[i2 - 1] != iArr[i2]) {
                pointCount++;
            }
        }
        double[] time = new double[pointCount];
        double[][] values = (double[][]) Array.newInstance(Double.TYPE, pointCount, 1);
        int k = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            // Only the first entry of each run of equal keys is kept, and the sort is not stable,
            // so which of the equal values survives is not fixed. Example: keys 30, 10, 10 sort to
            // 10, 10, 30, giving pointCount 2 and times 0.1 and 0.3.
            if (i3 <= 0 || this.keys[i3] != this.keys[i3 - 1]) {
                time[k] = ((double) this.keys[i3]) * 0.01d;
                values[k][0] = (double) this.values[i3];
                k++;
            }
        }
        this.interpolator = DoubleSamples.create(timePoints, time, values);
    }

    public void add(int keyPosition, float v) {
        int[] iArr = this.keys;
        if (iArr.length < this.count + 1) {
            this.keys = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr = this.values;
            this.values = Arrays.copyOf(fArr, fArr.length * 2);
        }
        int[] iArr2 = this.keys;
        int i = this.count;
        iArr2[i] = keyPosition;
        this.values[i] = v;
        this.count = i + 1;
    }

    public float interpolate(float x) {
        return (float) this.interpolator.get((double) x, 0);
    }

    public String toString() {
        String str = this.name;
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            str = str + "[" + this.keys[i] + " , " + df.format((double) this.values[i]) + "] ";
        }
        return str;
    }
}
