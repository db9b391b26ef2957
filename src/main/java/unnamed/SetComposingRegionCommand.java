/*
 * Edit command that replaces a text buffer's composing region with the range from start to end. It
 * is compared, hashed and printed by its two ints alone.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
   public final int start;
   public final int end;

   public SetComposingRegionCommand(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final void applyTo(TextEditBuffer buffer) {
      boolean hasComposition;
      if (buffer.compositionStart != -1) {
         hasComposition = true;
      } else {
         hasComposition = false;
      }

      TextGapBuffer text = (TextGapBuffer)buffer.text;
      // Drop the current composition before setting the new region.
      if (hasComposition) {
         buffer.compositionStart = -1;
         buffer.compositionEnd = -1;
      }

      // Both ends are clamped to the text and may come in reverse order: start 5 and end 2 on 4
      // characters give 4 and 2, so the region becomes 2 to 4.
      int clampedStart = RangeUtils.clamp(this.start, 0, text.length());
      int clampedEnd = RangeUtils.clamp(this.end, 0, text.length());
      // If the ends are equal after clamping, the buffer is left with no composition, since the
      // old one was already cleared.
      if (clampedStart != clampedEnd) {
         if (clampedStart < clampedEnd) {
            buffer.setComposition(clampedStart, clampedEnd);
         } else {
            buffer.setComposition(clampedEnd, clampedStart);
         }

      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetComposingRegionCommand)) {
         return false;
      } else {
         SetComposingRegionCommand command = (SetComposingRegionCommand)other;
         return this.start != command.start ? false : this.end == command.end;
      }
   }

   @Override
   public int hashCode() {
      // For start 1 and end 2 the hash is 1 * 31 + 2 = 33.
      return this.start * 31 + this.end;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SetComposingRegionCommand(start=");
      builder.append(this.start);
      builder.append(", end=");
      return MiscUtils.appendIntChar(builder, this.end, ')');
   }
}
