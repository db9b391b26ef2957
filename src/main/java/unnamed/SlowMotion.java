/*
 * Holds an ordered list of rr8 segments and checks at construction that they do not overlap.
 * Equality, hash and text all come from the list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotion implements q26 {
    public final ArrayList segments;

    public SlowMotion(ArrayList segments) {
        this.segments = segments;
        boolean empty = segments.isEmpty();
        boolean overlapping = false;
        if (!empty) {
            // Each segment's a is compared with the b of the segment before it. For example,
            // (a=0,b=10) then (a=5,b=20) fails because 5 is less than 10, while (a=0,b=10) then
            // (a=10,b=20) passes.
            long previousEnd = ((rr8) segments.get(0)).b;

            // The scan stops at the first overlap found; an empty or one-item list passes the
            // check.
            for (int i = 1; i < segments.size(); i++) {
                if (((rr8) segments.get(i)).a < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((rr8) segments.get(i)).b;
            }
        }

        // A segment may not start before the previous one ends.
        uoa.E(!overlapping);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class<?> cls = other.getClass();
                if (SlowMotion.class == cls) {
                    SlowMotion that = (SlowMotion) other;
                    return this.segments.equals(that.segments);
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
