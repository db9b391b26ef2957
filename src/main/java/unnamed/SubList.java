/*
 * Views the range from offset to end of a SourceList without copying, and checks that range
 * against the source's size when built.
 */
package unnamed;

import java.util.List;

public final class SubList extends ReadOnlyList {

   public final SourceList source;
   public final int offset;
   public final int size;

   public SubList(SourceList source, int offset, int end) {
      super(0);
      this.source = source;
      this.offset = offset;
      ComposeUtils2.checkRangeIndexes(offset, end, source.size());
      this.size = end - offset;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      ComposeUtils2.checkElementIndex(index, this.size);
      return this.source.get(this.offset + index);
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      ComposeUtils2.checkRangeIndexes(fromIndex, toIndex, this.size);
      int offset = this.offset;
      // Nested ranges point straight at the source: SubList(source, 2, 7).subList(1, 3) becomes
      // SubList(source, 3, 5).
      return new SubList(this.source, fromIndex + offset, offset + toIndex);
   }
}
