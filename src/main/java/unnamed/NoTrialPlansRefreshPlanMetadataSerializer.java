/*
 * Serializes and deserializes plan metadata as five optional nullable strings, in descriptor index
 * order: yearlyBilling, saveFormat, yearly, monthly and monthlyBilling. Decoding collects
 * whichever elements appear, in any order, and tracks the ones it sees in a bitmask passed to the
 * PlanMetadata constructor along with the values. Encoding writes an element when the encoder asks
 * for defaults or the value is non-null, so null fields are otherwise left out.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NoTrialPlansRefreshPlanMetadataSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final NoTrialPlansRefreshPlanMetadataSerializer INSTANCE = new NoTrialPlansRefreshPlanMetadataSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.NoTrialPlansRefresh.PlanMetadata", INSTANCE, 5);
        // The true flag marks each element optional, so input missing any of the keys still
        // decodes.
        pluginGeneratedSerialDescriptor.addElement("yearlyBilling", true);
        pluginGeneratedSerialDescriptor.addElement("saveFormat", true);
        pluginGeneratedSerialDescriptor.addElement("yearly", true);
        pluginGeneratedSerialDescriptor.addElement("monthly", true);
        pluginGeneratedSerialDescriptor.addElement("monthlyBilling", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable string serializer per element, in descriptor order.
        return new KSerializer[]{BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String yearlyBilling = null;
        boolean decoding = true;
        // Bit n is set when element n is read: yearlyBilling 1, saveFormat 2, yearly 4, monthly 8,
        // monthlyBilling 16. For example, reading only yearly and monthly gives 12.
        int seenMask = 0;
        String saveFormat = null;
        String yearly = null;
        String monthly = null;
        // Any element that never appears stays null.
        String monthlyBilling = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 ends the loop once the decoder has no more elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                yearlyBilling = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, yearlyBilling);
                seenMask |= 1;
            } else if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            CoroutineErrors.throwUnknownIndex(index);
                            return null;
                        }
                        monthlyBilling = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, monthlyBilling);
                        seenMask |= 16;
                    } else {
                        monthly = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, monthly);
                        seenMask |= 8;
                    }
                } else {
                    yearly = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, yearly);
                    seenMask |= 4;
                }
            } else {
                saveFormat = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, saveFormat);
                seenMask |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // After the mask, the constructor arguments follow descriptor order.
        return new PlanMetadata(seenMask, yearlyBilling, saveFormat, yearly, monthly, monthlyBilling);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlanMetadata planMetadata = (PlanMetadata) value;
        encoder.getClass();
        // These getClass() calls only null-check the encoder and the value.
        planMetadata.getClass();
        // Fields are read up front so that each check below tests a local.
        String monthlyBilling = planMetadata.monthlyBilling;
        String monthly = planMetadata.monthly;
        String yearly = planMetadata.yearly;
        String saveFormat = planMetadata.saveFormat;
        String yearlyBilling = planMetadata.yearlyBilling;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The element is written when shouldEncodeElementDefault returns true or the value is
        // non-null; a null yearlyBilling is skipped unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || yearlyBilling != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, yearlyBilling);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || saveFormat != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, saveFormat);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || yearly != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, yearly);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || monthly != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, monthly);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || monthlyBilling != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, monthlyBilling);
        }
        // The five checks above run in index order 0 to 4, matching the descriptor, and the
        // structure is closed only after all of them.
        compositeEncoder.endStructure(serialDescriptor);
    }
}
