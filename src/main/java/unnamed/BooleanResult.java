/*
 * Holds a boolean outcome with an optional cause, plus two shared instances that have no cause.
 */
package unnamed;

public final class BooleanResult {

    public static BooleanResult FALSE_RESULT;
    public static BooleanResult TRUE_RESULT;

    public final boolean result;
    public final Throwable cause;

    static {
        // When noSharedResults is set, both constants stay null and must not be dereferenced.
        if (ResultSettings.noSharedResults) {
            FALSE_RESULT = null;
            TRUE_RESULT = null;
        } else {
            FALSE_RESULT = new BooleanResult(false, null);
            TRUE_RESULT = new BooleanResult(true, null);
        }
    }

    public BooleanResult(boolean result, Throwable cause) {
        this.result = result;
        this.cause = cause;
    }

}
