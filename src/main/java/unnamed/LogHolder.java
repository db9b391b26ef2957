package unnamed;

import java.util.ArrayList;

/**
 * Shared logging state. targetArray is volatile, so readers always see a replaced array.
 */
public abstract class LogHolder {
   public static final LogDispatcher dispatcher = new LogDispatcher();
   public static final ArrayList targets = new ArrayList<>();
   public static volatile LogTarget[] targetArray = new LogTarget[0];
   public static final LogDispatcher logger = dispatcher;

   public static void debug(String message, Object... args) { logger.debug(message, args); }
   public static void info(String message, Object... args) { logger.info(message, args); }
   public static void warn(String message, Object... args) { logger.warn(message, args); }
   public static void warn(Throwable t, String message, Object... args) { logger.warn(t, message, args); }
   public static void error(Throwable t, String message, Object... args) { logger.error(t, message, args); }
   public static void e(Throwable t, String message, Object... args) { logger.e(t, message, args); }
   /** Reports a handled failure at error level. */
   public static void report(Throwable t) { logger.error(t); }
}
