/*
 * Immutable flag set layered on BaseFlagSet. It copies seven booleans, a sparse array of per-key
 * maps and a sparse boolean array out of a CompactSparseFlags builder. equals checks the base
 * state, then the seven booleans, then the key sets of the boolean array, then each per-key map
 * entry by entry. hashCode mixes only the base hash and the seven booleans, so objects equal under
 * equals still hash alike. DEFAULT is built from a fresh builder.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FeatureFlagSet extends BaseFlagSet {
    public static final FeatureFlagSet DEFAULT;

    public final boolean autoPlay;
    public final boolean showCaptions;
    public final boolean muted;
    public final boolean looping;
    public final boolean fullscreen;
    public final boolean shuffle;
    public final boolean repeat;
    public final SparseArray overrides;
    public final SparseBooleanArray flags;

    static {
        DEFAULT = new FeatureFlagSet(new CompactSparseFlags());
        StringUtils2.intsOf(1000, 1001, 1002, 1003, 1004);
        StringUtils2.intsOf(1005, 1006, 1007, 1008, 1009);
        StringUtils2.intsOf(1010, 1011, 1012, 1013, 1014);
        Constants2.intOf(1015);
        Constants2.intOf(1016);
        Constants2.intOf(1017);
        Constants2.intOf(1018);
    }

    /**
     * Builder fields land by position, not by name: allowAudio goes to autoPlay, allowVideo to
     * showCaptions, and so on through allowStorage to repeat. The two sparse arrays are stored as
     * references, so they are shared with the builder.
     */
    public FeatureFlagSet(CompactSparseFlags builder) {
        super(builder);
        this.autoPlay = builder.allowAudio;
        this.showCaptions = builder.allowVideo;
        this.muted = builder.allowLocation;
        this.looping = builder.allowContacts;
        this.fullscreen = builder.allowCamera;
        this.shuffle = builder.allowNotifications;
        this.repeat = builder.allowStorage;
        this.overrides = builder.nestedMaps;
        this.flags = builder.flagsByKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class test guarantees that the cast below succeeds.
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        FeatureFlagSet onChange = (FeatureFlagSet) other;
        if (!super.equals(onChange)) {
            return false;
        }

        if (this.autoPlay != onChange.autoPlay) {
            return false;
        }
        if (this.showCaptions != onChange.showCaptions) {
            return false;
        }
        if (this.muted != onChange.muted) {
            return false;
        }
        if (this.looping != onChange.looping) {
            return false;
        }
        if (this.fullscreen != onChange.fullscreen) {
            return false;
        }
        if (this.shuffle != onChange.shuffle) {
            return false;
        }
        if (this.repeat != onChange.repeat) {
            return false;
        }

        SparseBooleanArray thisFlags = this.flags;
        SparseBooleanArray oldMode = onChange.flags;
        // Only key sets are compared here. With equal sizes and every key of this array found in
        // the other, the key sets match, but the stored booleans are never read. For example,
        // {3→true} and {3→false} pass this step.
        int flagCount = thisFlags.size();
        if (oldMode.size() != flagCount) {
            return false;
        }

        for (int i = 0; i < flagCount; i++) {
            if (oldMode.indexOfKey(thisFlags.keyAt(i)) < 0) {
                return false;
            }
        }

        SparseArray thisOverrides = this.overrides;
        SparseArray thatOverrides = onChange.overrides;
        int overrideCount = thisOverrides.size();
        if (thatOverrides.size() != overrideCount) {
            return false;
        }

        // For each override key, the other set must hold the same key, and both maps must have the
        // same size. Every entry here must also appear there with a value equal under
        // Objects.equals, which treats two nulls as equal. Each value is cast to Map, so a non-Map
        // value throws ClassCastException.
        for (int i = 0; i < overrideCount; i++) {
            int key = thisOverrides.keyAt(i);
            int thatKeyIndex = thatOverrides.indexOfKey(key);
            if (thatKeyIndex < 0) {
                return false;
            }
            Map thisMap = (Map) thisOverrides.valueAt(i);
            Map thatMap = (Map) thatOverrides.valueAt(thatKeyIndex);
            int mapSize = thisMap.size();
            if (thatMap.size() != mapSize) {
                return false;
            }

            Set flagThisEntry = thisMap.entrySet();
            Iterator flagThisIterator = flagThisEntry.iterator();
            while (true) {
                if (!flagThisIterator.hasNext()) {
                    break;
                }
                Map.Entry flagThatEntry = (Map.Entry) flagThisIterator.next();
                Object overrideTrackGroup = flagThatEntry.getKey();
                if (!thatMap.containsKey(overrideTrackGroup)) {
                    return false;
                }
                if (!Objects.equals(flagThatEntry.getValue(), thatMap.get(overrideTrackGroup))) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starting from base hash h, the first step gives (h + 31) * 31 + autoPlay, so h = 0 with
        // autoPlay true yields 962. Later steps multiply by 31, by 961 or by 28629151 (31 to the
        // fifth power) before adding the next boolean. The int arithmetic wraps on overflow.
        int highest = super.hashCode();
        int value = 31;
        int flagsist = (highest + value) * value + (autoPlay ? 1 : 0);
        flagsist = flagsist * 31 * 31 + (showCaptions ? 1 : 0);
        flagsist = flagsist * 31 * 31 + (muted ? 1 : 0);
        flagsist = flagsist * 28629151 + (looping ? 1 : 0);
        flagsist = flagsist * 31 + (fullscreen ? 1 : 0);
        flagsist = flagsist * 31 + (shuffle ? 1 : 0);
        flagsist = flagsist * 31 * 31 + (repeat ? 1 : 0);
        return flagsist * 31;
    }
}
