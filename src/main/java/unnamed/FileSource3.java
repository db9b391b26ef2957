/*
 * A base class that keeps a file, which must not be null.
 */
package unnamed;

import java.io.File;

public abstract class FileSource3 {
  public final File file;

  public FileSource3(File file) {
    // getClass throws NullPointerException on a null file before the field is set.
    file.getClass();
    this.file = file;
  }

  public abstract File getFile();
}
