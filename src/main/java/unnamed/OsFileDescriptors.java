/*
 * Static wrappers over android.system.Os; failures reach the caller as ErrnoException.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class OsFileDescriptors {
    public static void close(FileDescriptor fd) throws ErrnoException {
        Os.close(fd);
    }

    public static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
        return Os.dup(fd);
    }

    public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        // Returns the resulting offset that lseek reports for fd.
        return Os.lseek(fd, offset, whence);
    }
}
