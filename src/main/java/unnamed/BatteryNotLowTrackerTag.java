/*
 * Exposes one constant, TAG, built by ResourceStrings.tag for BatteryNotLowTracker.
 */
package unnamed;

public abstract class BatteryNotLowTrackerTag {
    public static final String TAG = ResourceStrings.tag("BatteryNotLowTracker");
}
