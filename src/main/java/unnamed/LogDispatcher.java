package unnamed;

/**
 * The app's logger: formats a line (String.format when args are given) and hands it to every
 * planted {@link LogTarget}; an explicit tag set through {@link #tag} applies to the next line
 * of the calling thread only.
 */
public final class LogDispatcher {
    private final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    public LogDispatcher tag(String tag) {
        explicitTag.set(tag);
        return this;
    }

    public void debug(String message, Object... args) { dispatch(3, null, message, args); }
    public void debug(Throwable t, String message, Object... args) { dispatch(3, t, message, args); }
    public void info(String message, Object... args) { dispatch(4, null, message, args); }
    public void info(Throwable t, String message, Object... args) { dispatch(4, t, message, args); }
    public void warn(String message, Object... args) { dispatch(5, null, message, args); }
    public void warn(Throwable t, String message, Object... args) { dispatch(5, t, message, args); }
    public void warn(Throwable t) { dispatch(5, t, null); }
    public void error(String message, Object... args) { dispatch(6, null, message, args); }
    public void error(Throwable t, String message, Object... args) { dispatch(6, t, message, args); }
    public void error(Throwable t) { dispatch(6, t, null); }

    public void d(String message, Object... args) { debug(message, args); }
    public void d(Throwable t, String message, Object... args) { debug(t, message, args); }
    public void d(Throwable t) { dispatch(3, t, null); }
    public void i(String message, Object... args) { info(message, args); }
    public void w(String message, Object... args) { warn(message, args); }
    public void w(Throwable t, String message, Object... args) { warn(t, message, args); }
    public void e(String message, Object... args) { error(message, args); }
    public void e(Throwable t, String message, Object... args) { error(t, message, args); }
    public void e(Throwable t) { error(t); }

    private void dispatch(int priority, Throwable t, String message, Object... args) {
        String tag = explicitTag.get();
        explicitTag.remove();
        LogTarget[] targets = LogHolder.targetArray;
        if (targets.length == 0) {
            return;
        }
        String line = message == null ? "" : (args == null || args.length == 0 ? message : String.format(message, args));
        if (t != null) {
            line = line.isEmpty() ? String.valueOf(t) : line + "\n" + t;
        }
        for (LogTarget target : targets) {
            target.log(priority, tag, line, t);
        }
    }
}
