package unnamed;

import timber.log.Timber;

/**
 * The shared log entry point ({@link LogHolder#dispatcher}): hands each line to Timber, whose
 * planted trees write it.
 */
public final class LogDispatcher extends LogTarget {

    @Override
    public void tag(String tag) {
        Timber.tag(tag);
    }

    public void debug(String message) {
        prepareLog(android.util.Log.DEBUG, null, message);
    }

    @Override
    public void prepareLog(int priority, Throwable t, String message, Object... args) {
        Timber.log(priority, t, message, args);
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (tag != null) {
            Timber.tag(tag);
        }
        Timber.log(priority, t, message);
    }
}
