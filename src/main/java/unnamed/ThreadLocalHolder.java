/*
 * Per-thread flag and buffer slots shared as statics.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadBuffer;
    public static final ThreadLocal threadFlag;

    static {
        ThreadLocal threadLocal = new ThreadLocal();
        // Only the thread that initializes the class starts with FALSE; other threads read null.
        threadLocal.set(Boolean.FALSE);
        threadFlag = threadLocal;
        threadBuffer = new ThreadLocal();
    }
}
