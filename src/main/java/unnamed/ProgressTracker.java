/*
 * Keeps the last end time, start time, values array and element layout, and update reports whether
 * any of them changed. appendSegment pushes new bounds into a CurveSegment only when the timestamp
 * is newer.
 */
package unnamed;

public final class ProgressTracker {
    public final ValueCurveMap pool;
    public float[] values;
    public long lastTimestamp = -1L;
    public long lastValue = 0L;
    public long lastOffset = 0L;
    public CurveSegment currentPath;
    public long lastKey;

    public ProgressTracker() {
        ValueCurveMap pool = CurveMapDefaults.DEFAULT;
        this.pool = pool;
    }

    public final void appendSegment(CurveSegment path, long startTime, long endTime, float[] startValues, long timestamp) {
        // The Long.MIN_VALUE test catches a segment that has never been updated, because
        // subtracting Long.MIN_VALUE from a timestamp would overflow.
        if (timestamp - path.lastUpdateTime > 0L || path.lastUpdateTime == Long.MIN_VALUE) {
            path.lastUpdateTime = timestamp;
            path.update(path.startValue, path.endValue, startTime, endTime, startValues);
        }
    }

    public final boolean update(long startTime, long endTime, float[] values, int elementCount, int stride) {
        boolean changed = false;
        if (!ColorValue.areEqual(endTime, this.lastValue)) {
            this.lastValue = endTime;
            changed = true;
        }

        if (!ColorValue.areEqual(startTime, this.lastOffset)) {
            this.lastOffset = startTime;
            changed = true;
        }

        // Any non-null array counts as a change, even the same array passed again; null keeps the
        // previous array.
        if (values != null) {
            this.values = values;
            changed = true;
        }

        // Packs both counts into one long, with elementCount in the high half and stride in the
        // low half. For example, 3 and 2 give 0x0000000300000002, so one comparison detects a
        // change in either count.
        long key = ((long)stride & 4294967295L) | ((long)elementCount << 32);
        if (key != this.lastKey) {
            this.lastKey = key;
            changed = true;
        }

        return changed;
    }
}
