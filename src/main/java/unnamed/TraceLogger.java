/*
 * Provides a java.util.logging logger named after this class and a static ThreadLocal that holds
 * one value per thread.
 */
package unnamed;

import java.util.logging.Logger;

public final class TraceLogger extends ContextStorage {
    public static final Logger logger = Logger.getLogger(TraceLogger.class.getName());

    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
