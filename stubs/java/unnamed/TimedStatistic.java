// Stand-in for a progress tracker of the myTarget ad SDK (not served here): a tracker URL sent at a point of the
// playback (scale, or ratio of the duration), stamped with its time.
package unnamed;

public final class TimedStatistic extends NamedValue {
    private float scale = -1.0f;
    private float ratio = -1.0f;
    private final long timestamp;

    public TimedStatistic(String type, String url, long timestamp) {
        super(type, url);
        this.timestamp = timestamp;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
