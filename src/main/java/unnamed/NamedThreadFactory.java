/*
 * Names each thread it creates with a prefix chosen by the constructor flag, WM.task- when true
 * and androidx.work- when false, followed by an atomic counter. The counter gives the first thread
 * the suffix 1, and concurrent calls never get the same number.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCounter;

    public final boolean isWorkManagerPrefix;

    public NamedThreadFactory(boolean isWorkManagerPrefix) {
        this.threadCounter = new AtomicInteger(0);
        this.isWorkManagerPrefix = isWorkManagerPrefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        String prefix = this.isWorkManagerPrefix ? "WM.task-" : "androidx.work-";
        return new Thread(r, prefix + this.threadCounter.incrementAndGet());
    }
}
