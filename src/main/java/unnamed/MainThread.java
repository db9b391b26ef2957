package unnamed;

import android.os.Looper;

public abstract class MainThread {
    /**
     * Fixed at class load and final, so it is never refreshed.
     */
    public static final long mainThreadId;

    static {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            // -1 when the main thread id cannot be read
            id = -1L;
        }
        mainThreadId = id;
    }
}
