/*
 * Seek map built from two parallel lists of times and byte positions, seeded with time 0 at the
 * start position. addPoint appends a pair unless its time is under 100 ms past the last stored
 * time, which keeps both lists the same length. getSeekPoints and getTimeUs binary-search these
 * lists, so they rely on times and positions rising together.
 */
package unnamed;

final class SeekMapImpl implements SeekMap {
    private final long durationUs;
    private final LongList positions;
    private long startTimeUs;
    private final LongList timesUs;

    @Override
    public boolean isSeekable() {
        return true;
    }

    public SeekMapImpl(long startTimeUs, long startPositionBytes, long durationUs) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.timesUs = new LongList();
        this.positions = new LongList();
        // Seeding entry 0 means the lists are never empty, so every lookup has a point to return.
        this.timesUs.add(0L);
        this.positions.add(startPositionBytes);
    }

    public void addPoint(long timeUs, long position) {
        if (isNearLastPoint(timeUs)) {
            return;
        }
        this.timesUs.add(timeUs);
        this.positions.add(position);
    }

    void setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public Callback.SeekPoints getSeekPoints(long timeUs) {
        SeekPoint seekPoint;
        // Finds the stored time at or before timeUs.
        int index = MathUtils.binarySearchFloor(this.timesUs, timeUs, true, true);
        SeekPoint seekPoint2 = new SeekPoint(this.timesUs.get(index), this.positions.get(index));
        // An exact hit or the last stored point gives one seek point; otherwise the next point is
        // added as well, so with times 0 and 200000 a request for 50000 returns both.
        if (seekPoint2.timeUs == timeUs || index == this.timesUs.getSize() - 1) {
            seekPoint = seekPoint2;
            return new Callback.SeekPoints(seekPoint);
        }
        int index2 = index + 1;
        seekPoint = seekPoint2;
        return new Callback.SeekPoints(seekPoint, new SeekPoint(this.timesUs.get(index2), this.positions.get(index2)));
    }

    @Override
    public long getTimeUs(long position) {
        // Maps a byte position back to the time of the stored point at or before it, searching
        // positions instead of times.
        return this.timesUs.get(MathUtils.binarySearchFloor(this.positions, position, true, true));
    }

    @Override
    public long getStartTimeUs() {
        return this.startTimeUs;
    }

    // Points closer than 100 ms to the last stored one are skipped.
    public boolean isNearLastPoint(long timeUs) {
        LongList longList = this.timesUs;
        // A time earlier than the last one gives a negative difference, so out-of-order points are
        // skipped as well.
        return timeUs - longList.get(longList.getSize() - 1) < 100000;
    }
}
