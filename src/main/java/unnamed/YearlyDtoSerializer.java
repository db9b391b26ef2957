/*
 * kotlinx.serialization serializer for YearlyDto, which has four optional nullable String
 * properties at element indices 0 to 3. deserialize reads elements in whatever order the decoder
 * reports them. It records which ones were present in a bitmask that goes to the YearlyDto
 * constructor. serialize writes each non-null property, and writes all of them when the encoder
 * asks for defaults. The descriptor built in the static block is shared by both directions.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class YearlyDtoSerializer implements GeneratedSerializer {

    public static final YearlyDtoSerializer INSTANCE;
    /**
     * Element indices as used below: 0 title, 1 totalBilling, 2 verboseMonthlyBillingFormat, 3
     * billingCycle.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Every element is a nullable String, so the four child serializers are nullable wrappers
        // around the same string serializer.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoderC = decoder.c(serialDescriptor);
        String str = null;
        boolean z = true;
        String str2 = null;
        int i = 0;
        String str3 = null;
        String str4 = null;
        // Loops until decodeElementIndex returns -1, which marks the end of the structure; indices
        // can arrive in any order.
        while (z) {
            int iX = elementDecoderC.decodeElementIndex(serialDescriptor);
            if (iX == -1) {
                z = false;
            } else if (iX == 0) {
                // The previous value is passed in, so a repeated key is decoded against what was
                // already read.
                str = (String) elementDecoderC.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                // Index 0 sets bit 1, index 1 bit 2, index 2 bit 4 and index 3 bit 8; input
                // holding only title and billingCycle gives mask 9.
                i |= 1;
            } else if (iX == 1) {
                str2 = (String) elementDecoderC.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                i |= 2;
            } else if (iX == 2) {
                str3 = (String) elementDecoderC.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                i |= 4;
            } else {
                // An index outside 0 to 3 goes to SerializationErrors.unknownField; if that
                // returns, null is returned.
                if (iX != 3) {
                    SerializationErrors.unknownField(iX);
                    return null;
                }
                str4 = (String) elementDecoderC.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str4);
                i |= 8;
            }
        }
        // Closes the decoder structure before the object is built.
        elementDecoderC.endStructure(serialDescriptor);
        // The presence mask goes to the constructor with the four values, and absent values are
        // still null.
        return new YearlyDto(i, str, str2, str3, str4);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast requires obj to be a YearlyDto; anything else throws ClassCastException.
        YearlyDto value = (YearlyDto) obj;
        encoder.getClass();
        // Dereferencing the encoder and the value makes null arguments fail at once with
        // NullPointerException.
        value.getClass();
        String billingCycle = value.billingCycle;
        String verboseMonthlyBillingFormat = value.verboseMonthlyBillingFormat;
        String totalBilling = value.totalBilling;
        String title = value.title;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderC = encoder.c(serialDescriptor);
        // A null property is skipped unless shouldEncodeElementDefault returns true, in which case
        // it is written as null; with only title set, one element is written at index 0.
        if (compositeEncoderC.shouldEncodeElementDefault(serialDescriptor) || title != null) {
            compositeEncoderC.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, title);
        }
        if (compositeEncoderC.shouldEncodeElementDefault(serialDescriptor) || totalBilling != null) {
            compositeEncoderC.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, totalBilling);
        }
        if (compositeEncoderC.shouldEncodeElementDefault(serialDescriptor) || verboseMonthlyBillingFormat != null) {
            compositeEncoderC.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
        }
        if (compositeEncoderC.shouldEncodeElementDefault(serialDescriptor) || billingCycle != null) {
            compositeEncoderC.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, billingCycle);
        }
        // Ends the structure after all four checks, whether or not any element was written.
        compositeEncoderC.endStructure(serialDescriptor);
    }

    static {
        YearlyDtoSerializer yearlyDtoSerializer = new YearlyDtoSerializer();
        INSTANCE = yearlyDtoSerializer;
        // The descriptor takes the DTO's fully qualified name, refers back to this serializer, and
        // holds four elements.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.NoTrialPlansRefreshDto.OffersMetadataDto.YearlyDto", yearlyDtoSerializer, 4);
        pluginGeneratedSerialDescriptor.k("title", true);
        pluginGeneratedSerialDescriptor.k("totalBilling", true);
        pluginGeneratedSerialDescriptor.k("verboseMonthlyBillingFormat", true);
        pluginGeneratedSerialDescriptor.k("billingCycle", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
