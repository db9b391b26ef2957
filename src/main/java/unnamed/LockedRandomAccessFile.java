/*
 * Shares one RandomAccessFile among segments handed out by openSegment. The ReentrantLock guards
 * the closed flag and openCount, while the file's own calls run under this object's monitor. close
 * marks the file closed at once but closes the RandomAccessFile only when openCount is zero; after
 * that, openSegment and size throw IllegalStateException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class LockedRandomAccessFile implements Closeable {

  public final RandomAccessFile file;
  public final ReentrantLock lock = new ReentrantLock();

  public boolean closed;

  public int openCount;

  public LockedRandomAccessFile(RandomAccessFile file) {
    this.file = file;
  }

  public final FileSource2 openSegment(long length) {
    lock.lock();
    try {
      if (closed) {
        throw new IllegalStateException("closed");
      }
      // The count is raised under the lock, and the segment is created only after the lock is
      // released.
      openCount++;
    } finally {
      lock.unlock();
    }
    return new FileSource2(this, length);
  }

  @Override
  public final void close() {
    lock.lock();
    try {
      if (closed) {
        return;
      }
      closed = true;
      // Open segments keep the file open; closed is still set, so no new segments can be opened.
      if (openCount != 0) {
        return;
      }
    } finally {
      lock.unlock();
    }

    // File calls use the monitor, not the lock, so a slow close or length call does not hold up
    // state checks.
    synchronized (LockedRandomAccessFile.this) {
      try {
        file.close();
      } catch (IOException e) {
        // close() declares no checked exception, so the IOException is rethrown unchecked
        throw rethrowUnchecked(e);
      }
    }
  }

  /** Returns the length of the file, or fails with an IOException. */
  public final long size() throws IOException {
    lock.lock();
    try {
      if (closed) {
        throw new IllegalStateException("closed");
      }
    } finally {
      lock.unlock();
    }

    synchronized (LockedRandomAccessFile.this) {
      return file.length();
    }
  }

  /**
   * The cast to T is unchecked, which lets a checked exception leave a method that declares none.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
