/*
 * An immutable collection of track groups compared by value. The constructor copies the varargs
 * into an ImmutableList and checks every pair for equal groups, logging duplicates rather than
 * rejecting them. Equality needs the same class, length and list contents, and the hash is
 * computed from the list once and then cached. EMPTY is a shared instance with no groups.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public final int length;
    /**
     * Zero means not yet computed; a list whose hash is itself 0 is recomputed on each call, with
     * the same result.
     */
    public int hashCodeCache;
    public final ImmutableList trackGroups;

    static {
        Constants2.keyFor(0);
    }

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = ImmutableList.copyOf(trackGroups);
        this.length = trackGroups.length;
        int i = 0;
        // Compares each pair once: with three groups it checks (0,1), (0,2) and (1,2).
        while (i < this.trackGroups.size()) {
            int i2 = i + 1;
            int i3 = i2;
            while (true) {
                if (i3 < this.trackGroups.size()) {
                    if (((TrackGroup) this.trackGroups.get(i)).equals(this.trackGroups.get(i3))) {
                        Logger.error("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                    }
                    i3++;
                } else {
                    break;
                }
            }
            i = i2;
        }
    }

    public final TrackGroup getTrackGroup(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackGroupArray.class == obj.getClass()) {
            TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
            if (this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCodeCache;
        if (i != 0) {
            return i;
        }
        int hashCode = this.trackGroups.hashCode();
        this.hashCodeCache = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }
}
