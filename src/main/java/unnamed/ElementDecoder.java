/*
 * Declares how a structure's elements are read one at a time. decodeElementIndex yields the index
 * of an element. The typed methods read the element at a given index under a descriptor.
 * endStructure closes the structure, and getSerializersModule exposes the module used for lookups.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface ElementDecoder {
    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    /**
     * The byte, char and short readers, and decodeInlineElement, take an InlineDescriptor instead
     * of a SerialDescriptor.
     */
    byte decodeByteElement(InlineDescriptor descriptor, int index);

    char decodeCharElement(InlineDescriptor descriptor, int index);

    int decodeElementIndex(SerialDescriptor descriptor);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    Decoder decodeInlineElement(InlineDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    /**
     * Both serializable readers take a deserializer plus previousValue, the value already held for
     * that element; the nullable variant may return null.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    short decodeShortElement(InlineDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    void endStructure(SerialDescriptor descriptor);

    SerializersModule getSerializersModule();

}
