package unnamed;

/**
 * Processes ReferenceCleaner entries one at a time. When poll returns the head, the thread clears
 * the head and exits.
 */
public final class ReferenceQueueThread extends Thread {
    public ReferenceQueueThread(String s) {
        super(s);
    }

    @Override
    public final void run() {
        while (true) {
            // An interrupt is caught and ignored, and the loop polls again.
            try {
                ReferenceCleaner.lock.lock();
                ReferenceCleaner cleaner;
                try {
                    cleaner = BuiltinSerializersKt.poll();
                    // Reaching the head means the queue is drained and the thread stops.
                    if (cleaner == ReferenceCleaner.head) {
                        ReferenceCleaner.head = null;
                        return;
                    }
                } finally {
                    ReferenceCleaner.lock.unlock();
                }
                // The entry is processed outside the lock.
                if (cleaner != null) {
                    cleaner.clean();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
