/*
 * Holds a static shared lock plus two static atomic counters that start at zero; the class is
 * abstract, so it cannot be instantiated directly.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public abstract class RecordingCounters {

  public static final ReentrantLock lock = new ReentrantLock();

  public static final AtomicLong sessionCounter = new AtomicLong(0L);

  public static final AtomicLong frameCounter = new AtomicLong(0L);
}
