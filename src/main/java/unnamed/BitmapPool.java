/*
 * Keeps a small bounded queue of same-sized bitmaps for reuse, with a capacity chosen once from
 * the device's memory. release queues a matching bitmap or recycles it, and clear recycles
 * everything queued and resets the expected size. Both hold the same lock, so a size check and the
 * offer that follows it cannot interleave with another release or a clear.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.mixpanel.android.sessionreplay.logging.LogLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

public final class BitmapPool {
    /**
     * Capacity fixed at construction: 3, or 2 on low-RAM devices and those under 2 GB.
     */
    public final int maxSize;
    public final ConcurrentLinkedQueue pool;
    public final ReentrantLock lock;
    /**
     * Expected dimensions; release recycles any bitmap whose width or height differs from these.
     */
    public volatile int width;
    public volatile int height;

    public BitmapPool(Context context) {
        pool = new ConcurrentLinkedQueue();
        lock = new ReentrantLock();
        Object service = context.getSystemService("activity");
        ActivityManager manager = service instanceof ActivityManager ? (ActivityManager) service : null;
        int maxPoolSize = 0;
        if (manager == null) {
            ArrayList entries = ReplayLog.entries;
            ReplayLog.log(LogLevel.WARNING, "ActivityManager not available, using default pool size");
            maxPoolSize = 3;
        } else {
            boolean lowRam = manager.isLowRamDevice();
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memoryInfo);
            // totalMem is in bytes and 1073741824 is 2^30, so 3221225472 bytes gives 3.0 GB and a
            // pool of 3, while 1610612736 bytes gives 1.5 GB and a pool of 2.
            double totalGb = memoryInfo.totalMem / 1073741824.0;
            // Low-RAM devices and devices with less than 2 GB get a smaller pool
            maxPoolSize = !lowRam && !(totalGb < 2.0) ? 3 : 2;
            ArrayList entries = ReplayLog.entries;
            String template = "Device RAM: %.2fGB, lowRam=" + lowRam + ", poolSize=" + maxPoolSize;
            // Formats the size to two decimals, so 3.0 becomes 3.00GB.
            String message = String.format(template, Arrays.copyOf(new Object[]{totalGb}, 1));
            ReplayLog.log(LogLevel.INFO, message);
        }
        maxSize = maxPoolSize;
        String initMessage = StringFormatting.describe(maxSize, "BitmapPool initialized with max size: ");
        ReplayLog.log(LogLevel.INFO, initMessage);
    }

    public final void clear() {
        this.lock.lock();
        try {
            ArrayList entries = ReplayLog.entries;
            String message = "Clearing bitmap pool (" + this.pool.size() + ")";
            ReplayLog.log(LogLevel.INFO, message);
            // Drains the pool and recycles every bitmap taken from it
            TaskDispatcher5 poller = new TaskDispatcher5(this, (byte) 17);
            MappedSequence sequence = new MappedSequence(poller, new MultiActionFunction1(poller, (byte) 15));
            for (Iterator iterator = new SequenceIterable(sequence).iterator(); iterator.hasNext();) {
                Bitmap bitmap = (Bitmap) iterator.next();
                bitmap.recycle();
            }
            // With both set to 0, later releases recycle each bitmap until new dimensions are
            // stored, since no bitmap matches a 0 by 0 size.
            this.width = 0;
            this.height = 0;
        }
        finally {
            this.lock.unlock();
        }
    }

    public final void release(Bitmap bitmap) {
        this.lock.lock();
        try {
            // Null and already recycled bitmaps are ignored.
            if (bitmap != null && !bitmap.isRecycled()) {
                if (bitmap.getWidth() != this.width || bitmap.getHeight() != this.height) {
                    bitmap.recycle();
                } else if (this.pool.size() >= this.maxSize) {
                    bitmap.recycle();
                } else {
                    this.pool.offer(bitmap);
                    ArrayList entries = ReplayLog.entries;
                    String message = "Bitmap released to pool (size=" + this.pool.size() + ")";
                    ReplayLog.log(LogLevel.DEBUG, message);
                }
            }
        }
        finally {
            this.lock.unlock();
        }
    }
}
