/*
 * Holds one log tag built from the StorageNotLowTracker name.
 */
package unnamed;

public abstract class StorageLogTags {
    public static final String TAG = ResourceStrings.makeTag("StorageNotLowTracker");
}
