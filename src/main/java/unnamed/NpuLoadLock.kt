package unnamed

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

/** Serialises NPU model loads across loaders, counting how long and how often loads waited. */
object NpuLoadLock {
    val lock = ReentrantLock()
    val waitNanos = AtomicLong()
    val contentionCount = AtomicInteger()
}
