/*
 * Converts LastLoginHint to and from kotlinx.serialization formats as a structure of four indexed
 * elements: email, displayName, photoUrl and method. The descriptor is built once when the class
 * loads. Its element order, 0 to 3, is the index order that childSerializers, deserialize and
 * serialize all rely on. In all three places the method element uses the lazily created serializer
 * at slot 3 of LastLoginHint.serializers.
 */
package unnamed;

import com.rentavo.domain.entities.LastLoginMethod;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LastLoginHintSerializer implements GeneratedSerializer {
    public static final LastLoginHintSerializer INSTANCE = new LastLoginHintSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.LastLoginHint", INSTANCE, 4);
        // The second argument marks optionality: displayName and photoUrl may be absent from
        // input, while email and method are required.
        serialDescriptor.addElement("email", false);
        serialDescriptor.addElement("displayName", true);
        serialDescriptor.addElement("photoUrl", true);
        serialDescriptor.addElement("method", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazySerializers = LastLoginHint.serializers;
        // The order must match the descriptor indices; the two optional strings use nullable
        // wrappers so that null can be carried.
        return new KSerializer[]{StringSerializer.INSTANCE, SerializerExtensions.nullable(StringSerializer.INSTANCE), SerializerExtensions.nullable(StringSerializer.INSTANCE), (KSerializer)lazySerializers[3].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = LastLoginHintSerializer.descriptor;
        ElementDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
        LazyValue[] lazySerializers = LastLoginHint.serializers;
        LastLoginMethod method = null;
        String email = null;
        String displayName = null;
        String photoUrl = null;
        // Bit i is set when element i was read. For example, input with only email and method
        // gives 1 | 8 = 9, which the LastLoginHint constructor receives along with the values.
        int seenMask = 0;
        boolean reading = true;
        while(reading) {
            // The decoder returns -1 when no elements remain, which ends the loop; an index
            // outside 0 to 3 goes to throwUnknownIndex.
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    email = elementDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                }
                case 1: {
                    // If an element repeats in the input, the later read overwrites the earlier
                    // value in this variable.
                    displayName = (String)elementDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, displayName);
                    seenMask |= 2;
                    break;
                }
                case 2: {
                    photoUrl = (String)elementDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, photoUrl);
                    seenMask |= 4;
                    break;
                }
                case 3: {
                    method = (LastLoginMethod)elementDecoder.decodeSerializableElement(serialDescriptor, 3, (DeserializationStrategy)lazySerializers[3].getValue(), method);
                    seenMask |= 8;
                    break;
                }
                default: {
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                }
            }
        }
        // endStructure has to come after the loop has consumed every element and before the object
        // is built.
        elementDecoder.endStructure(serialDescriptor);
        return new LastLoginHint(seenMask, email, displayName, photoUrl, method);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return LastLoginHintSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LastLoginHint lastLoginHint = (LastLoginHint)value;
        SerialDescriptor serialDescriptor = LastLoginHintSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        LazyValue[] lazySerializers = LastLoginHint.serializers;
        String email = lastLoginHint.email;
        // email and method are always written; the two nullable strings are written only when they
        // are not null or when the encoder asks for defaults to be encoded.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, email);
        boolean encodeDisplayNameDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor);
        String displayName = lastLoginHint.displayName;
        if(encodeDisplayNameDefault || displayName != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, displayName);
        }
        boolean encodePhotoUrlDefault = compositeEncoder.shouldEncodeElementDefault(serialDescriptor);
        String photoUrl = lastLoginHint.photoUrl;
        if(encodePhotoUrlDefault || photoUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, photoUrl);
        }
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer)lazySerializers[3].getValue(), lastLoginHint.method);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
