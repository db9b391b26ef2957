/*
 * Gives each name one shared ReentrantLock, so holders built with the same name contend on the
 * same lock. A tracer for that name is created only when tracing is enabled.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLockHolder {
   public final ReentrantLock lock;
   public final PointCache tracer;
   public static final DeviceSelector lockMonitor = new DeviceSelector((byte)15);
   public static final LinkedHashMap locksByName = new LinkedHashMap();

   public NamedLockHolder(String name, boolean enableTracing) {
      ReentrantLock namedLock;
      // The lookup and insert run under lockMonitor, so two constructors racing on a new name
      // receive the same lock. A null name also maps to a single lock.
      synchronized(lockMonitor) {
         LinkedHashMap locks = NamedLockHolder.locksByName;
         Object existing = locks.get(name);
         if (existing == null) {
            existing = new ReentrantLock();
            locks.put(name, existing);
         }

         namedLock = (ReentrantLock)existing;
      }

      this.lock = namedLock;
      PointCache newTracer;
      if (enableTracing) {
         newTracer = new PointCache(name);
      } else {
         newTracer = null;
      }

      this.tracer = newTracer;
   }
}
