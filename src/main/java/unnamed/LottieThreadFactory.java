/*
 * Creates named, non-daemon threads at maximum priority. The static poolNumber gives each factory
 * instance its own prefix, and each instance counts its threads from 1, so the first factory names
 * its threads lottie-1-thread-1, then lottie-1-thread-2.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber;
    public final AtomicInteger threadNumber;
    public final ThreadGroup group;
    public final String namePrefix;

    static {
        poolNumber = new AtomicInteger(1);
    }

    public LottieThreadFactory() {
        this.threadNumber = new AtomicInteger(1);
        SecurityManager securityManager = System.getSecurityManager();
        // Uses the security manager's thread group when one is installed, and otherwise the
        // creating thread's group.
        this.group = (securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup());
        this.namePrefix = "lottie-" + LottieThreadFactory.poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        thread.setDaemon(false);
        thread.setPriority(10);
        return thread;
    }
}
