/*
 * Serializes LongArrayHolder arrays element by element with ULongSerializer, through the
 * PrimitiveArraySerializer base. g hands the holder's array to a new oz9 builder, and f appends
 * each decoded value at the builder's position b. j makes the empty starting holder, and k writes
 * the first size values from a holder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class pz9 extends PrimitiveArraySerializer {
    public static final pz9 c;

    static {
        c = new pz9(ULongSerializer.INSTANCE);
    }

    public pz9(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int d(Object array) {
        return ((LongArrayHolder) array).values.length;
    }

    @Override
    public final void f(CompositeDecoder decoder, int index, Object builder) {
        oz9 arrayBuilder = (oz9) builder;
        // elements are read as inline long values
        long value = decoder.decodeInlineElement(this.b, index).t();
        lz9 companion = mz9.b;
        uj7.c(arrayBuilder);
        // Stores at index b and then advances it, after uj7.c has been called on the builder.
        arrayBuilder.a[arrayBuilder.b++] = value;
    }

    @Override
    public final Object g(Object array) {
        long[] values = ((LongArrayHolder) array).values;
        oz9 builder = new oz9();
        builder.a = values;
        builder.b = values.length;
        // b is set to the array length before b(10) is called.
        builder.b(10);
        return builder;
    }

    @Override
    public final Object j() {
        // The empty holder gives length 0 through d.
        long[] values = new long[0];
        return new LongArrayHolder(values);
    }

    @Override
    public final void k(CompositeEncoder encoder, Object array, int size) {
        long[] values = ((LongArrayHolder) array).values;
        // Writes only indexes 0 to size - 1; a size larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            Encoder inlineEncoder = encoder.encodeInlineElement(this.b, index);
            long value = values[index];
            lz9 companion = mz9.b;
            inlineEncoder.B(value);
        }
    }
}
