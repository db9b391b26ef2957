/*
 * Holds one log tag string, looked up through ResourceStrings once when the class initializes.
 */
package unnamed;

public abstract class ConstraintTrackerLogTag {
    public static final String TAG;
    
    static {
        TAG = ResourceStrings.get("BrdcstRcvrCnstrntTrckr");
    }
}
