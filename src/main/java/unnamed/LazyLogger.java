/*
 * Creates a java.util.logging Logger for a class name on first use and caches it.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String loggerName;
    public final Object lock = new Object();
    public volatile Logger logger;

    public LazyLogger(Class cls) {
        this.loggerName = cls.getName();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the recheck
     * inside it stops two threads from both creating the logger.
     */
    public final Logger getLogger() {
        Logger logger = this.logger;
        if (logger == null) {
            synchronized (lock) {
                logger = this.logger;
                if (logger == null) {
                    logger = Logger.getLogger(this.loggerName);
                    this.logger = logger;
                }
            }
        }
        return logger;
    }
}
