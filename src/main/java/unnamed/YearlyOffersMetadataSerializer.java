/*
 * kotlinx.serialization serializer between YearlyBillingInfo and a structure of four optional,
 * nullable strings: title, totalBilling, verboseMonthlyBillingFormat and billingCycle. The static
 * descriptor fixes the element names and the indices 0 to 3 that both directions use. deserialize
 * records which elements were present in a bit mask handed to the YearlyBillingInfo constructor.
 * serialize skips null fields unless the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class YearlyOffersMetadataSerializer implements GeneratedSerializer {
    public static final YearlyOffersMetadataSerializer INSTANCE = new YearlyOffersMetadataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The true flag marks each element optional, so input may omit any of them. Renaming an
        // element or reordering these calls changes which key maps to which index below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.NoTrialPlansRefresh.OffersMetadata.Yearly",
                INSTANCE, 4);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("totalBilling", true);
        generatedDescriptor.addElement("verboseMonthlyBillingFormat", true);
        generatedDescriptor.addElement("billingCycle", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers must follow the descriptor indices; each is a nullable String serializer, so
        // explicit nulls are accepted.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer), BuiltinSerializersKt.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = YearlyOffersMetadataSerializer.descriptor;
        ElementDecoder omitted = decoder.c(descriptor);
        int reading = 1;
        // Bit i is set once element i is read, even when its value is null. Input with only title
        // and billingCycle gives 1 | 8 = 9.
        int presentMask = 0;
        String title = null;
        String totalBilling = null;
        String verboseMonthlyBillingFormat = null;
        String billingCycle = null;
        // Elements may arrive in any order; decodeElementIndex returning -1 ends the loop.
        while (reading != 0) {
            int index = omitted.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // If a key repeats, the later decoded value replaces the earlier one.
                title = (String) omitted.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
                presentMask |= 1;
            } else if (index == 1) {
                totalBilling = (String) omitted.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, totalBilling);
                presentMask |= 2;
            } else if (index == 2) {
                verboseMonthlyBillingFormat = (String) omitted.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
                presentMask |= 4;
            } else if (index == 3) {
                billingCycle = (String) omitted.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, billingCycle);
                presentMask |= 8;
            } else {
                // Any index outside 0 to 3 is handed to CoroutineErrors.throwUnknownField.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        omitted.endStructure(descriptor);
        return new YearlyBillingInfo(presentMask, title, totalBilling, verboseMonthlyBillingFormat, billingCycle);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        YearlyBillingInfo info = (YearlyBillingInfo) value;
        String billingCycle = info.billingCycle;
        String verboseMonthlyBillingFormat = info.verboseMonthlyBillingFormat;
        String totalBilling = info.totalBilling;
        String title = info.title;
        SerialDescriptor descriptor = YearlyOffersMetadataSerializer.descriptor;
        CompositeEncoder composite = encoder.c(descriptor);
        // Null fields are left out unless encodesDefaults(descriptor) is true, so an all-null
        // record normally writes no elements. Fields are written in index order 0 to 3 before
        // endStructure.
        if (composite.encodesDefaults(descriptor) || title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
        }
        if (composite.encodesDefaults(descriptor) || totalBilling != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, totalBilling);
        }
        if (composite.encodesDefaults(descriptor) || verboseMonthlyBillingFormat != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
        }
        if (composite.encodesDefaults(descriptor) || billingCycle != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, billingCycle);
        }
        composite.endStructure(descriptor);
    }
}
