package unnamed;

import java.util.ArrayList;

/**
 * Shared logging state. targetArray is volatile, so readers always see a replaced array.
 */
public abstract class LogHolder {
   public static final LogDispatcher dispatcher = new LogDispatcher();
   public static final ArrayList targets = new ArrayList<>();
   public static volatile LogTarget[] targetArray = new LogTarget[0];
}
