package unnamed;

/**
 * A destination for log lines, planted in {@link LogHolder#targets}. Subclasses write a line in
 * {@link #log(int, String, String, Throwable)}; the priority is one of android.util.Log's levels.
 */
public abstract class LogTarget {

    /** Tag for the next line only; cleared once read. */
    private final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    public void tag(String tag) {
        explicitTag.set(tag);
    }

    protected String takeTag() {
        String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        return tag;
    }

    /**
     * Formats the message with its arguments (when there are any) and appends the throwable's
     * stack trace, then hands the line to {@link #log(int, String, String, Throwable)}.
     */
    public void prepareLog(int priority, Throwable t, String message, Object... args) {
        String tag = takeTag();
        String text = message;
        if (text != null && args != null && args.length > 0) {
            text = String.format(text, args);
        }
        if (t != null) {
            String trace = android.util.Log.getStackTraceString(t);
            text = text == null || text.isEmpty() ? trace : text + "\n" + trace;
        }
        if (text == null) {
            return;
        }
        log(priority, tag, text, t);
    }

    protected abstract void log(int priority, String tag, String message, Throwable t);
}
