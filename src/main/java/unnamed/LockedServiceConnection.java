/*
 * Base for ServiceConnection implementations, with one static ReentrantLock shared by all of them.
 */
package unnamed;

import android.content.ServiceConnection;

import java.util.concurrent.locks.ReentrantLock;

public abstract class LockedServiceConnection implements ServiceConnection {
    public static final ReentrantLock LOCK = new ReentrantLock();
}
