/*
 * Reads a sequence of files as one continuous input stream, opening each file from the enumeration
 * in turn. Only one file is open at a time: openNext closes the current stream before opening the
 * next. A null current stream marks the end of all data. The constructor opens the first file at
 * once, so a first file that cannot be opened makes construction fail.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class FileSequenceInputStream extends InputStream {
    public final Enumeration files;
    public FileInputStream current;

    public FileSequenceInputStream(Enumeration files) throws IOException {
        this.files = files;
        openNext();
    }

    public final void openNext() throws IOException {
        InputStream is = this.current;
        if (is != null) {
            is.close();
        }

        if (files.hasMoreElements()) {
            this.current = new FileInputStream((File)this.files.nextElement());
        } else {
            this.current = null;
        }
    }

    public final void close() throws IOException {
        super.close();
        InputStream is = this.current;
        if (is != null) {
            is.close();
            this.current = null;
        }
    }

    public final int read(byte[] bytes, int start, int size) throws IOException {
        if (this.current != null) {
            bytes.getClass();
            if (start < 0 || size < 0 || size > bytes.length - start) {
                throw new IndexOutOfBoundsException();
            }
            // A zero-length request returns 0 without moving on to another file.
            if (size == 0) {
                return 0;
            }

            int read;
            do {
                // A read of zero or fewer bytes moves to the next file, so empty files in the
                // middle are skipped; -1 comes only once the files run out.
                read = this.current.read(bytes, start, size);
                if (read > 0) {
                    return read;
                }
                this.openNext();
            } while (this.current != null);
        }
        return -1;
    }

    public final int read() throws IOException {
        int read;
        while (true) {
            if (this.current == null) {
                return -1;
            }
            read = this.current.read();
            if (read != -1) {
                return read;
            }
            this.openNext();
        }
    }
}
