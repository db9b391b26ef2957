/*
 * Builds threads through the default thread factory and then names them, in a mode fixed by the
 * constructor. Kind 0 wraps each task in a KindedRunnable of kind 3 and gives every thread the
 * same given name. Kind 1 names its threads PlayBillingLibrary-1, PlayBillingLibrary-2 and so on
 * from a shared counter.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final byte kind;
    public final ThreadFactory delegate;
    /**
     * A String in kind 0 and an AtomicInteger in kind 1; newThread casts it according to kind, so
     * the two must stay paired.
     */
    public final Serializable threadName;

    public BillingThreadFactory(String str) {
        this.kind = (byte) 0;
        this.delegate = Executors.defaultThreadFactory();
        this.threadName = str;
    }

    public BillingThreadFactory(com.android.billingclient.api.a owner) {
        this.kind = (byte) 1;
        this.delegate = Executors.defaultThreadFactory();
        this.threadName = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        byte b = this.kind;
        ThreadFactory threadFactory = this.delegate;
        Serializable serializable = this.threadName;
        switch (b) {
            case 0:
                Thread newThread = threadFactory.newThread(new KindedRunnable(runnable, (byte) 3));
                newThread.setName((String) serializable);
                return newThread;
            default:
                AtomicInteger atomicInteger = (AtomicInteger) serializable;
                Thread newThread2 = threadFactory.newThread(runnable);
                newThread2.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return newThread2;
        }
    }
}
