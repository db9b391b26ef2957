package unnamed;

/**
 * Hands each line to every target planted in {@link LogHolder}.
 */
public final class LogDispatcher extends LogTarget {

    @Override
    public void tag(String tag) {
        for (LogTarget target : LogHolder.targetArray) {
            target.tag(tag);
        }
    }

    public void debug(String message) {
        prepareLog(android.util.Log.DEBUG, null, message);
    }

    @Override
    public void prepareLog(int priority, Throwable t, String message, Object... args) {
        for (LogTarget target : LogHolder.targetArray) {
            target.prepareLog(priority, t, message, args);
        }
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        for (LogTarget target : LogHolder.targetArray) {
            target.log(priority, tag, message, t);
        }
    }

    /** Adds a target; the array readers see is replaced, never changed in place. */
    public void plant(LogTarget target) {
        if (target == this) {
            throw new IllegalArgumentException("Cannot plant the dispatcher into itself.");
        }
        synchronized (LogHolder.targets) {
            LogHolder.targets.add(target);
            LogHolder.targetArray = (LogTarget[]) LogHolder.targets.toArray(new LogTarget[0]);
        }
    }

    public void uprootAll() {
        synchronized (LogHolder.targets) {
            LogHolder.targets.clear();
            LogHolder.targetArray = new LogTarget[0];
        }
    }
}
