/*
 * Serializes a collection backed by an int array through the primitive-array base class. Its size
 * is the backing array's length, and the empty value is a zero-length array. Decoding appends each
 * element to an IntArrayBuilder. Encoding writes the first i elements as inline ints, each through
 * the element serializer passed to the constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class IntArraySerializer extends PrimitiveArraySerializer {

    public static final IntArraySerializer INSTANCE;
    static {
        InlineStringDescriptor.descriptor.getClass();
        INSTANCE = new IntArraySerializer(ListIntDescriptor.descriptor);
    }

    public IntArraySerializer(KSerializer itemSerializer) {
        super(itemSerializer);
    }

    @Override
    public final int getSize(Object intArray) {
        UIntArrayCollection intArrayCollection = (UIntArrayCollection) intArray;
        return intArrayCollection.storage.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object builder) {
        IntArrayBuilder intArrayBuilder = (IntArrayBuilder) builder;
        intArrayBuilder.getClass();
        int decodeInlineElement = decoder.decodeInlineElement(this.serializer, i).decodeInt();
        StringDescriptorCompanion companion = InlineStringDescriptor.descriptor;
        // Counter.increment runs on the builder before the write. The decoded value then lands at
        // the old size, and size grows by one.
        Counter.increment(intArrayBuilder);
        int[] array = intArrayBuilder.data;
        int i2 = intArrayBuilder.size;
        intArrayBuilder.size = i2 + 1;
        array[i2] = decodeInlineElement;
    }

    @Override
    public final Object toBuilder(Object intArray) {
        UIntArrayCollection intArrayCollection = (UIntArrayCollection) intArray;
        int[] values = intArrayCollection.storage;
        // The builder starts on the collection's own array with size equal to its length, so
        // decoded elements are written after the existing ones.
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        intArrayBuilder.data = values;
        intArrayBuilder.size = values.length;
        intArrayBuilder.setCount(10);
        return intArrayBuilder;
    }

    @Override
    public final Object empty() {
        int[] values = new int[0];
        return new UIntArrayCollection(values);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object intArray, int i) {
        UIntArrayCollection intArrayCollection = (UIntArrayCollection) intArray;
        int[] values = intArrayCollection.storage;
        compositeEncoder.getClass();
        // For storage {4, 7} and i = 2, this encodes 4 at index 0 and 7 at index 1. An i above the
        // array length throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            int value = values[index];
            StringDescriptorCompanion companion = InlineStringDescriptor.descriptor;
            compositeEncoder.encodeInlineElement(this.serializer, index).encodeInt(value);
        }
    }
}
