/*
 * Holds seven boolean permissions, a sparse array of nested maps and a sparse boolean array. They
 * are either copied from a FeatureFlagSet or set to defaults. In the copying constructor the outer
 * sparse array, each inner map and the flag array are all new objects, so later puts or removals
 * on the source's containers do not show here.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class CompactSparseFlags extends BaseFlags {
    public final boolean allowAudio;
    public final boolean allowCamera;
    public final boolean allowContacts;
    public final boolean allowLocation;
    public final boolean allowNotifications;
    public final boolean allowStorage;
    public final boolean allowVideo;
    public final SparseBooleanArray flagsByKey;
    public final SparseArray nestedMaps;

    public CompactSparseFlags(FeatureFlagSet featureFlagSet) {
        super(0);
        SparseArray sourceMaps;
        SparseBooleanArray sourceFlags;
        copyFrom(featureFlagSet);
        // Each allow field is filled from a source field with a different name, for example
        // allowAudio from autoPlay and allowStorage from repeat; keep this pairing when adding
        // fields.
        this.allowAudio = featureFlagSet.autoPlay;
        this.allowVideo = featureFlagSet.showCaptions;
        this.allowLocation = featureFlagSet.muted;
        this.allowContacts = featureFlagSet.looping;
        this.allowCamera = featureFlagSet.fullscreen;
        this.allowNotifications = featureFlagSet.shuffle;
        this.allowStorage = featureFlagSet.repeat;
        sourceMaps = featureFlagSet.nestedMaps;
        SparseArray copiedMaps = new SparseArray<>();
        for (int i = 0; i < sourceMaps.size(); i++) {
            // Each inner map is copied into a new HashMap under the same key, which preserves the
            // source's key order.
            copiedMaps.put(sourceMaps.keyAt(i), new HashMap<>((Map) sourceMaps.valueAt(i)));
        }
        this.nestedMaps = copiedMaps;
        sourceFlags = featureFlagSet.flagsByKey;
        // The clone gives this instance its own flag array.
        this.flagsByKey = sourceFlags.clone();
    }

    /**
     * Default instance: empty containers and every permission set to true.
     */
    public CompactSparseFlags() {
        this.nestedMaps = new SparseArray<>();
        this.flagsByKey = new SparseBooleanArray();
        this.allowAudio = true;
        this.allowVideo = true;
        this.allowLocation = true;
        this.allowContacts = true;
        this.allowCamera = true;
        this.allowNotifications = true;
        this.allowStorage = true;
    }
}
