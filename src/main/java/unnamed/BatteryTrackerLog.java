/*
 * Holds one log tag, built once by ResourceStrings.f when the class loads.
 */
package unnamed;

public abstract class BatteryTrackerLog {
    public static final String TAG = ResourceStrings.f("BatteryChrgTracker");
}
