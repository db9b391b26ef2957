/*
 * Provides static logging entry points that all forward to the single Logger instance, and keeps
 * shared logging state in static fields.
 */
package unnamed;

import java.util.ArrayList;

public abstract class LogHolder {
   public static final LogDispatcher dispatcher = new LogDispatcher();
   public static final ArrayList targets = new ArrayList<>();
   /**
    * Starts as an empty array and is volatile, so readers on other threads see a replaced array as
    * soon as it is assigned.
    */
   public static volatile LogTarget[] targetArray = new LogTarget[0];
   public static final Logger logger = Logger.INSTANCE;

   /**
    * Several short aliases share one target. debug and d both go to Logger.debug, and info, i and
    * f all go to Logger.info.
    */
   public static void debug(String message, Object... args) { Logger.debug(message, args); }
   public static void d(String message, Object... args) { Logger.debug(message, args); }
   public static void info(String message, Object... args) { Logger.info(message, args); }
   public static void warn(String message, Object... args) { Logger.warn(message, args); }
   /**
    * error and e both forward the throwable along with the message and its format arguments.
    */
   public static void error(Throwable t, String message, Object... args) { Logger.error(t, message, args); }
   public static void e(Throwable t, String message, Object... args) { Logger.error(t, message, args); }
   public static void i(String message, Object... args) { Logger.info(message, args); }
   public static void f(String message, Object... args) { Logger.info(message, args); }
   public static void trace(String message, Object... args) { Logger.trace(message, args); }
   public static void log(String message, Object... args) { Logger.log(message, args); }
}
