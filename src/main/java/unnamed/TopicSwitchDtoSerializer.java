/*
 * Serializer for TopicSwitchDto as a structure of five elements: type, msg_index,
 * transaction_unique_id, topic and resent, with only resent marked optional. Deserialization loops
 * over the indexes the decoder reports, decodes each with its matching serializer, and builds a
 * bitmask of the elements that arrived; the mask goes to the TopicSwitchDto constructor along with
 * the five values. Serialization always writes the first four elements and writes resent only
 * under a condition.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TopicSwitchDtoSerializer implements GeneratedSerializer {
    public static final TopicSwitchDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new TopicSwitchDtoSerializer();
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.chat.protocol.dto.TopicSwitchDto", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("msg_index", false);
        pluginGeneratedSerialDescriptor.addElement("transaction_unique_id", false);
        pluginGeneratedSerialDescriptor.addElement("topic", false);
        // The true flag marks resent as optional, so input may omit it. The other four keys are
        // required, even though three of them accept null values.
        pluginGeneratedSerialDescriptor.addElement("resent", true);
        descriptor = (SerialDescriptor)pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        final StringSerializer instance = StringSerializer.INSTANCE;
        final KSerializer nullable = BuiltinSerializersKt.getNullable(instance);
        final KSerializer nullable2 = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        final KSerializer nullable3 = BuiltinSerializersKt.getNullable(instance);
        // Order matches element indexes 0 to 4: nullable string, nullable int, nullable string,
        // non-null topic, nullable boolean.
        return new KSerializer[] { nullable, nullable2, nullable3, TopicSerializer.INSTANCE, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE) };
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        decoder.getClass();
        final SerialDescriptor descriptor = this.getDescriptor();
        final ElementDecoder beginStructure = decoder.beginStructure(descriptor);
        // Bit n is set when element n is read: 0x1 type, 0x2 msg_index, 0x4 transaction_unique_id,
        // 0x8 topic, 0x10 resent. For example, input without resent gives 0x0F.
        int seenElements = 0;
        String type = null;
        Integer messageIndex = null;
        String transactionUniqueId = null;
        Topic topic = null;
        Boolean resent = null;
        while (true) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                break;
            }
            if (decodeElementIndex == 0) {
                // The value read so far is passed as the previous value, so a repeated key is
                // decoded with the earlier result available to the serializer.
                type = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, type);
                seenElements |= 0x1;
            }
            else if (decodeElementIndex == 1) {
                messageIndex = (Integer)beginStructure.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, messageIndex);
                seenElements |= 0x2;
            }
            else if (decodeElementIndex == 2) {
                transactionUniqueId = (String)beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, transactionUniqueId);
                seenElements |= 0x4;
            }
            else if (decodeElementIndex == 3) {
                // Topic is decoded as non-nullable, unlike the other four elements.
                topic = (Topic)beginStructure.decodeSerializableElement(descriptor, 3, TopicSerializer.INSTANCE, topic);
                seenElements |= 0x8;
            }
            else if (decodeElementIndex == 4) {
                resent = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, resent);
                seenElements |= 0x10;
            }
            else {
                CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(descriptor);
        // The mask comes first, followed by the values in element order.
        return new TopicSwitchDto(seenElements, type, messageIndex, transactionUniqueId, topic, resent);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return TopicSwitchDtoSerializer.descriptor;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final TopicSwitchDto topicSwitchDto = (TopicSwitchDto)o;
        encoder.getClass();
        topicSwitchDto.getClass();
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final StringSerializer instance = StringSerializer.INSTANCE;
        final String type = topicSwitchDto.type;
        // booleanFlag is the field written out as the resent element.
        final Boolean booleanFlag = topicSwitchDto.booleanFlag;
        beginStructure.encodeNullableSerializableElement(descriptor, 0, instance, type);
        beginStructure.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, topicSwitchDto.messageIndex);
        beginStructure.encodeNullableSerializableElement(descriptor, 2, instance, topicSwitchDto.transactionUniqueId);
        beginStructure.encodeSerializableElement(descriptor, 3, TopicSerializer.INSTANCE, topicSwitchDto.topic);
        // Resent is written when shouldEncodeElementDefault returns true or the flag is non-null.
        // With a null flag, it is written only if the encoder asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor) || booleanFlag != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, booleanFlag);
        }
        beginStructure.endStructure(descriptor);
    }
}
