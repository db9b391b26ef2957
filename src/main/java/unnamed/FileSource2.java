/*
 * Reads bytes from a shared, lock-guarded random-access file into a segmented sink, starting at
 * this source's own position and advancing it after each read. Several sources may share one
 * LockedRandomAccessFile. Each read seeks and reads under the file's monitor. Closing decrements
 * the file's open count under its ReentrantLock and closes the underlying file only when the count
 * reaches zero and the file is already marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource2 implements ReadableSource {
   public final LockedRandomAccessFile file;
   /**
    * Offset where the next read starts. It advances only by bytes actually copied.
    */
   public long position;
   public boolean closed;

   public FileSource2(LockedRandomAccessFile file, long position) {
      this.file = file;
      this.position = position;
   }

   @Override
   public final long read(SinkBuffer sink, long byteCount) {
      try {
         if (!this.closed) {
            LockedRandomAccessFile file = this.file;
            long start = this.position;
            // A negative byteCount reaches throwIllegalArgument. A zero byteCount makes end equal
            // start, so the loop ends at once and 0 is returned.
            if (byteCount >= 0L) {
               long end = byteCount + start;
               long cursor = start;
               long read;
               while (true) {
                  if (cursor < end) {
                     // Gets a tail segment with at least one free byte. 8192 minus its limit is
                     // the room left, with 8192 treated as the segment capacity.
                     BufferSegment tail = sink.writableSegment(1);
                     byte[] data = tail.data;
                     int limit = tail.limit;
                     // For example, with 100 bytes still wanted and limit 8000, min(100, 192)
                     // reads all 100. With limit 8150 only 42 fit, and the outer loop fetches
                     // another segment for the rest.
                     int numBytesToRead = (int)Math.min(end - cursor, 8192 - limit);
                     int bytesCopied;
                     // Seek and read share the file's monitor so that another source on the same
                     // file cannot move the file pointer between them.
                     synchronized (file) {
                        file.randomAccessFile.seek(cursor);
                        bytesCopied = 0;
                        while (bytesCopied < numBytesToRead) {
                           int numBytesRead = file.randomAccessFile.read(data, limit, numBytesToRead - bytesCopied);
                           if (numBytesRead != -1) {
                              bytesCopied += numBytesRead;
                              continue;
                           }
                           // The count becomes -1 only when end of file comes before any byte in
                           // this chunk. Bytes read before end of file are kept.
                           if (bytesCopied == 0) {
                              bytesCopied = -1;
                           }
                           break;
                        }
                     }
                     if (bytesCopied != -1) {
                        tail.limit += bytesCopied;
                        long copied = bytesCopied;
                        cursor += copied;
                        sink.size += copied;
                        continue;
                     }
                     // End of file: drop the segment if nothing was written into it.
                     if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentRecycler.recycle(tail);
                     }
                     // If end of file arrives before anything was read in this call, the result is
                     // -1 and the position stays put. Otherwise the bytes gathered so far are
                     // returned.
                     if (start == cursor) {
                        read = -1L;
                        break;
                     }
                  }
                  read = cursor - start;
                  break;
               }
               if (read != -1L) {
                  this.position += read;
               }
               return read;
            }
            ArgumentErrors.throwIllegalArgument(Messages.concat(byteCount, "byteCount < 0: "));
            return 0L;
         }
         CoroutineErrors.throwIllegalState("closed");
         return 0L;
      } catch (Throwable thrown) {
         // Rethrows any exception from the file, such as an IOException, without wrapping it or
         // declaring it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final ByteBuffer2 timeout() {
      return ByteBuffer2.NONE;
   }

   @Override
   public final void close() throws IOException {
      LockedRandomAccessFile file = this.file;
      // Repeated close calls return here, so each source decrements the open count at most once.
      if (this.closed) {
         return;
      }
      this.closed = true;
      ReentrantLock lock = file.lock;
      lock.lock();
      try {
         if (--file.openCount != 0) {
            return;
         }
         if (!file.closed) {
            return;
         }
      } finally {
         lock.unlock();
      }
      // The real close runs outside the ReentrantLock but under the file's monitor, so it waits
      // for any seek-and-read already in progress.
      synchronized (file) {
         file.randomAccessFile.close();
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
