/*
 * Writer that outputs bytes, shorts, ints and longs as their unsigned decimal values, as quoted
 * strings when quoted is true and as raw text otherwise.
 */
package unnamed;

public final class UnsignedValueWriter extends JsonStringWriter {
   public final boolean quoted;

   public UnsignedValueWriter(JsonOutputWriter output, boolean quoted) {
      super(output);
      this.quoted = quoted;
   }

   @Override
   public final void writeByte(byte value) {
      if (this.quoted) {
         UnsignedByte.Companion companion = UnsignedByte.Companion;
         // Masking with 255 reads the byte as unsigned, e.g. -1 is written as 255.
         this.writeString(String.valueOf(value & 255));
      } else {
         UnsignedByte.Companion companion = UnsignedByte.Companion;
         this.writeRaw(String.valueOf(value & 255));
      }

   }

   @Override
   public final void writeInt(int value) {
      if (this.quoted) {
         UnsignedIntCompanion companion = UnsignedInt.Companion;
         // Integer.toUnsignedString turns -1 into 4294967295.
         this.writeString(Integer.toUnsignedString(value));
      } else {
         UnsignedIntCompanion companion = UnsignedInt.Companion;
         this.writeRaw(Integer.toUnsignedString(value));
      }

   }

   @Override
   public final void writeLong(long value) {
      if (this.quoted) {
         ColorSpace3 companion = ColorUtils.Companion;
         // Long.toUnsignedString turns -1 into 18446744073709551615.
         this.writeString(Long.toUnsignedString(value));
      } else {
         ColorSpace3 companion = ColorUtils.Companion;
         this.writeRaw(Long.toUnsignedString(value));
      }

   }

   @Override
   public final void writeShort(short value) {
      if (this.quoted) {
         UShortValue.Companion companion = UShortValue.Companion;
         // Masking with 0xffff reads the short as unsigned, e.g. -1 becomes 65535.
         this.writeString(String.valueOf(value & '\uffff'));
      } else {
         UShortValue.Companion companion = UShortValue.Companion;
         this.writeRaw(String.valueOf(value & '\uffff'));
      }

   }
}
