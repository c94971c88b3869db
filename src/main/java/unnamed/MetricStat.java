/*
 * Float metric with a fixed threshold and enabled flag. create passes the fixed tag "mrcStat", the
 * given name and the int to the CodedException2 constructor. The current value starts at 0 and
 * changes only through setMetricValue.
 */
package unnamed;

public class MetricStat extends CodedException2 {
    public final float threshold;
    public final boolean enabled;
    private float value;

    protected MetricStat(final String s, final String s2, final float threshold, final int n, final boolean enabled) {
        super(s, s2, n);
        this.value = 0.0f;
        this.threshold = threshold;
        this.enabled = enabled;
    }

    public static MetricStat create(final String s, final float n, final int n2, final boolean b) {
        return new MetricStat("mrcStat", s, n, n2, b);
    }

    public float getMetricValue() {
        return this.value;
    }

    public void setMetricValue(final float value) {
        this.value = value;
    }
}
