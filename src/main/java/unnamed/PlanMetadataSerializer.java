/*
 * kotlinx.serialization serializer for PlanMetadata2: eight nullable elements, seven strings
 * followed by a PlanIntroduction, described by one static descriptor tied to INSTANCE. serialize
 * always writes all eight elements in index order, nulls included; deserialize accepts them in any
 * order, stores each in its own local and records arrivals in a bitmask passed with the values to
 * the PlanMetadata2 constructor. Element positions tie the descriptor names, the childSerializers
 * array, the switch cases and the encode calls together, so all four must change in step.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlanMetadataSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final PlanMetadataSerializer INSTANCE;

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrappers describe the child types; the element calls below use
        // StringSerializer.INSTANCE and PlanIntroductionSerializer.INSTANCE directly, because the
        // nullable element methods handle null themselves.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(PlanIntroductionSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor = PlanMetadataSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Element n sets bit n of seenMask: 1 for monthlyPrice, doubling up to 128 for
        // introduction, so an input carrying all eight gives 255.
        int seenMask = 0;
        boolean reading = true;
        String monthlyPrice = null;
        String yearlyPrice = null;
        String yearlyBilling = null;
        String monthlyBilling = null;
        String saveFormat = null;
        String monthlyPriceForMonthPlan = null;
        String monthlyPriceSaveFormat = null;
        PlanIntroduction introduction = null;

        // The loop runs until decodeElementIndex returns -1, the end-of-structure value.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each case passes the value decoded so far as the previous value, so a
                    // repeated index hands the earlier result to the new decode, and a field
                    // present with a null value still sets its bit.
                    monthlyPrice = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, monthlyPrice);
                    seenMask |= 1;
                    break;
                case 1:
                    yearlyPrice = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, yearlyPrice);
                    seenMask |= 2;
                    break;
                case 2:
                    yearlyBilling = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, yearlyBilling);
                    seenMask |= 4;
                    break;
                case 3:
                    monthlyBilling = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, monthlyBilling);
                    seenMask |= 8;
                    break;
                case 4:
                    saveFormat = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, saveFormat);
                    seenMask |= 16;
                    break;
                case 5:
                    monthlyPriceForMonthPlan = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, monthlyPriceForMonthPlan);
                    seenMask |= 32;
                    break;
                case 6:
                    monthlyPriceSaveFormat = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, monthlyPriceSaveFormat);
                    seenMask |= 64;
                    break;
                case 7:
                    // Input with only monthlyPrice and introduction leaves the six other strings
                    // null and seenMask at 1 | 128 = 129.
                    introduction = (PlanIntroduction) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, PlanIntroductionSerializer.INSTANCE, introduction);
                    seenMask |= 128;
                    break;
                default:
                    // Indices outside 0 to 7 go to throwUnknownField; the null return follows that
                    // call.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }

        compositeDecoder.endStructure(descriptor);
        // The constructor receives seenMask first, then the eight values in index order.
        return new PlanMetadata2(seenMask, monthlyPrice, yearlyPrice, yearlyBilling, monthlyBilling, saveFormat,
                monthlyPriceForMonthPlan, monthlyPriceSaveFormat, introduction);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlanMetadata2 metadata = (PlanMetadata2) value;
        encoder.getClass();
        // getClass serves as a null check on both encoder and value, so a null argument throws
        // NullPointerException before beginStructure is reached.
        metadata.getClass();
        SerialDescriptor descriptor = PlanMetadataSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, stringSerializer, metadata.monthlyPrice);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, stringSerializer, metadata.yearlyPrice);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, stringSerializer, metadata.yearlyBilling);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, stringSerializer, metadata.monthlyBilling);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, stringSerializer, metadata.saveFormat);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, stringSerializer, metadata.monthlyPriceForMonthPlan);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, stringSerializer, metadata.monthlyPriceSaveFormat);
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, PlanIntroductionSerializer.INSTANCE, metadata.introduction);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        // INSTANCE is assigned before the descriptor is built around the same object, and
        // descriptor is set only after all eight elements are added.
        PlanMetadataSerializer serializer = new PlanMetadataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.rentavo.domain.entities.apptext.AppText.PlanMetadata", serializer, 8);
        // These names fix the element indices 0 to 7 that decodeElementIndex reports; false marks
        // each element as not optional.
        serialDescriptor.addElement("monthlyPrice", false);
        serialDescriptor.addElement("yearlyPrice", false);
        serialDescriptor.addElement("yearlyBilling", false);
        serialDescriptor.addElement("monthlyBilling", false);
        serialDescriptor.addElement("saveFormat", false);
        serialDescriptor.addElement("monthlyPriceForMonthPlan", false);
        serialDescriptor.addElement("monthlyPriceSaveFormat", false);
        serialDescriptor.addElement("introduction", false);
        descriptor = serialDescriptor;
    }
}
