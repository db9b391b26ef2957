/*
 * Hands out its file only once. The first getFile call returns it and marks it consumed, and every
 * later call returns null.
 */
package unnamed;

import java.io.File;

public final class SingleUseFile extends FileSource3 {
   public boolean consumed;

   @Override
   public final File getFile() {
      if (this.consumed) {
         return null;
      } else {
         this.consumed = true;
         return this.file;
      }
   }

   public SingleUseFile(File file) {
      super(file);
   }
}
