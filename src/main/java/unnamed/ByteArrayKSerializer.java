/*
 * Serializer for byte arrays held in a ByteArrayHolder, built on PrimitiveArrayCodec with
 * UByteSerializer as its element serializer. Decoding goes through a growable ByteArrayBuilder:
 * toBuilder seeds it from an existing array, and readElement appends one decoded byte per call.
 * sizeOf and writeContent read the holder's array when encoding.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ByteArrayKSerializer extends PrimitiveArrayCodec {
    public static final ByteArrayKSerializer INSTANCE;

    @Override
    public final int sizeOf(Object o) {
        return ((ByteArrayHolder) o).bytes.length;
    }

    @Override
    public final void readElement(ElementDecoder elementDecoder, int i, Object o) {
        ByteArrayBuilder builder = (ByteArrayBuilder) o;
        builder.getClass();
        byte decodeByteElement = elementDecoder.decodeInlineElement(this.descriptor, i).decodeByte();
        UnsignedByte.Companion companion = UnsignedByte.Companion;
        // Capacity is ensured before the write so bytes[size] is in range; size then advances by
        // one, so the next element lands in the following slot.
        Counter.ensureCapacity(builder);
        byte[] bytes = builder.bytes;
        int size = builder.size;
        builder.size = size + 1;
        bytes[size] = decodeByteElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bytes = ((ByteArrayHolder) obj).bytes;
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.bytes = bytes;
        builder.size = bytes.length;
        // The builder starts with size equal to the source length, so later readElement calls
        // append after the existing bytes.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        byte[] bytes = new byte[0];
        return new ByteArrayHolder(bytes);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        byte[] bytes = ((ByteArrayHolder) obj).bytes;
        compositeEncoder.getClass();
        // Writes bytes 0 to i-1 in order, each as an inline byte element; an i larger than the
        // array length makes bytes[index] throw.
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeInlineElement(this.descriptor, index).encodeByte(bytes[index]);
        }
    }

    static {
        UnsignedByte.Companion.getClass();
        INSTANCE = new ByteArrayKSerializer(UByteSerializer.INSTANCE);
    }

    public ByteArrayKSerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
