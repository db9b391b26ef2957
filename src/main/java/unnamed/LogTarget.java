package unnamed;

/**
 * One destination for the app's log lines, planted in {@link LogHolder#targets}.
 */
public abstract class LogTarget {
    /** Receives one formatted line; priority follows android.util.Log (2 verbose … 7 assert). */
    public abstract void log(int priority, String tag, String message, Throwable t);
}
