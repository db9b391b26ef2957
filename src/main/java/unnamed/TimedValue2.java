/*
 * Immutable value holding a timestamp, a label and a flag. The constructor takes them in that
 * order: timestamp first, label second, flag last.
 */
package unnamed;

public final class TimedValue2 {

    public final String label;
    public final boolean flag;
    public final long timestamp;

    public TimedValue2(long timestamp, String label, boolean flag) {
        this.label = label;
        this.flag = flag;
        this.timestamp = timestamp;
    }
}
