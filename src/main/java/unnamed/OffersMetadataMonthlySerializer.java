/*
 * Hand-written-style kotlinx.serialization serializer for a monthly billing entry with four
 * optional nullable strings: title, totalBilling, verboseMonthlyBillingFormat and billingCycle. A
 * static descriptor names those fields in order, and both directions address fields by that index
 * from 0 to 3. deserialize reads fields in whatever order the decoder reports them and records
 * which arrived in a bit mask passed to the MonthlyBilling constructor. serialize writes a field
 * when it is non-null, or when the encoder's E check on the descriptor says to write it anyway.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OffersMetadataMonthlySerializer implements GeneratedSerializer {
    public static final OffersMetadataMonthlySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new OffersMetadataMonthlySerializer();
        // Four elements, each added with the optional flag true, so any of them may be missing
        // from the input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.NoTrialPlansRefresh.OffersMetadata.Monthly", INSTANCE, 4);
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("totalBilling", true);
        serialDescriptor.addElement("verboseMonthlyBillingFormat", true);
        serialDescriptor.addElement("billingCycle", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor indices; each string field is nullable.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass on the argument fails fast with NullPointerException when the decoder is null.
        decoder.getClass();
        SerialDescriptor serialDescriptor = OffersMetadataMonthlySerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String title = null;
        String totalBilling = null;
        String verboseMonthlyBillingFormat = null;
        String billingCycle = null;
        int reading = 1;
        // Bit n is set when field index n was decoded: title 1, totalBilling 2,
        // verboseMonthlyBillingFormat 4, billingCycle 8. Input with only title and billingCycle
        // gives 1 | 8 = 9.
        int presentMask = 0;
        while(reading != 0) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the structure; the loop then stops without reading more.
            if(index == -1) {
                reading = 0;
                continue;
            }
            if(index != 0) {
                if(index != 1) {
                    if(index == 2) {
                        // The current value is passed in along with the index, so a repeated field
                        // is decoded with the earlier value available.
                        verboseMonthlyBillingFormat = (String)compositeDecoder.m(serialDescriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
                        presentMask |= 4;
                        continue;
                    }
                    if(index != 3) {
                        // Any index above 3 is rejected here; the return null after it is never
                        // reached when the call throws.
                        ErrorUtils.throwUnknownField(index);
                        return null;
                    }
                    else {
                        billingCycle = (String)compositeDecoder.m(serialDescriptor, 3, StringSerializer.INSTANCE, billingCycle);
                        presentMask |= 8;
                    }
                }
                else {
                    totalBilling = (String)compositeDecoder.m(serialDescriptor, 1, StringSerializer.INSTANCE, totalBilling);
                    presentMask |= 2;
                }
            }
            else {
                title = (String)compositeDecoder.m(serialDescriptor, 0, StringSerializer.INSTANCE, title);
                presentMask |= 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Absent fields stay null, and the mask tells the constructor which ones were actually
        // present.
        return new MonthlyBilling(presentMask, title, totalBilling, verboseMonthlyBillingFormat, billingCycle);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return OffersMetadataMonthlySerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        MonthlyBilling monthlyBilling = (MonthlyBilling)object;
        // Both arguments are null-checked through getClass before any field is read.
        encoder.getClass();
        monthlyBilling.getClass();
        String billingCycle = monthlyBilling.billingCycle;
        String verboseMonthlyBillingFormat = monthlyBilling.verboseMonthlyBillingFormat;
        String totalBilling = monthlyBilling.totalBilling;
        String title = monthlyBilling.title;
        SerialDescriptor serialDescriptor = OffersMetadataMonthlySerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // A null field is skipped unless E returns true for the descriptor, in which case the null
        // is written too.
        if(compositeEncoder.E(serialDescriptor) || title != null) {
            compositeEncoder.s(serialDescriptor, 0, StringSerializer.INSTANCE, title);
        }
        if(compositeEncoder.E(serialDescriptor) || totalBilling != null) {
            compositeEncoder.s(serialDescriptor, 1, StringSerializer.INSTANCE, totalBilling);
        }
        if(compositeEncoder.E(serialDescriptor) || verboseMonthlyBillingFormat != null) {
            compositeEncoder.s(serialDescriptor, 2, StringSerializer.INSTANCE, verboseMonthlyBillingFormat);
        }
        if(compositeEncoder.E(serialDescriptor) || billingCycle != null) {
            compositeEncoder.s(serialDescriptor, 3, StringSerializer.INSTANCE, billingCycle);
        }
        // endStructure closes what beginStructure opened; it runs even when all four fields were
        // skipped.
        compositeEncoder.endStructure(serialDescriptor);
    }
}
