/*
 * Converts AppText values to and from a structured serial format through the kotlinx.serialization
 * encoder and decoder APIs, handling eight nullable map-valued elements. The static block builds
 * one shared descriptor that names the elements in a fixed index order. Every method addresses
 * elements by those indexes, so the names, the indexes and the positions in
 * AppText.childSerializers must stay aligned. deserialize reads elements in whatever order the
 * decoder reports them and records the ones it saw in a bit mask that goes to the AppText
 * constructor. serialize writes all eight in index order.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AppTextSerializer implements StructSerializer {
    /**
     * Shared singleton, also passed as the owning serializer when the descriptor is built, so the
     * two are created together in the static block.
     */
    public static final AppTextSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AppTextSerializer appTextSerializer = new AppTextSerializer();
        INSTANCE = appTextSerializer;
        // The last argument, 8, is the element count and must match the number of element names
        // added below and the cases handled in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.apptext.AppText", appTextSerializer, 8);
        // Each element is added with a false flag, matching serialize, which writes every element
        // even when its map is null.
        pluginGeneratedSerialDescriptor.k("paywallMetadata", false);
        pluginGeneratedSerialDescriptor.k("paywallOtherPlans", false);
        pluginGeneratedSerialDescriptor.k("purchaseReminder", false);
        pluginGeneratedSerialDescriptor.k("translateButton", false);
        pluginGeneratedSerialDescriptor.k("noTrialPaywall", false);
        pluginGeneratedSerialDescriptor.k("noTrialPlans", false);
        pluginGeneratedSerialDescriptor.k("renewPlans", false);
        pluginGeneratedSerialDescriptor.k("noTrialPlansRefresh", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry i of this array supplies the serializer for element i, and getValue() is called on
        // each use rather than cached here.
        KSerializer2[] serializers = AppText.childSerializers;
        // Each element serializer is wrapped to accept null, so an absent map can be written and
        // read as an explicit null.
        return new KSerializer[]{NullableSerializers.nullable((KSerializer) serializers[0].getValue()), NullableSerializers.nullable((KSerializer) serializers[1].getValue()), NullableSerializers.nullable((KSerializer) serializers[2].getValue()), NullableSerializers.nullable((KSerializer) serializers[3].getValue()), NullableSerializers.nullable((KSerializer) serializers[4].getValue()), NullableSerializers.nullable((KSerializer) serializers[5].getValue()), NullableSerializers.nullable((KSerializer) serializers[6].getValue()), NullableSerializers.nullable((KSerializer) serializers[7].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Calling getClass() throws NullPointerException when decoder is null, before any decoding
        // starts.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        // Opens the nested structure, which must be closed with endStructure on the same
        // descriptor once the loop ends.
        ElementDecoder composite = decoder.c(serialDescriptor);
        KSerializer2[] serializers = AppText.childSerializers;
        // Bit i is set when element i is decoded; for example, input holding only paywallMetadata
        // and translateButton gives 1 | 8 = 9.
        int mask = 0;
        boolean decoding = true;
        Map paywallMetadata = null;
        Map paywallOtherPlans = null;
        Map purchaseReminder = null;
        Map translateButton = null;
        Map noTrialPaywall = null;
        Map noTrialPlans = null;
        Map renewPlans = null;
        Map noTrialPlansRefresh = null;
        while (decoding) {
            // The decoder reports the next element's index in any order, and -1 signals that no
            // elements remain.
            int x = composite.decodeElementIndex(serialDescriptor);
            switch (x) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The current value is passed back in, so if an index appears twice the
                    // decoder receives the earlier result as the previous value.
                    paywallMetadata = (Map) composite.decodeNullableElement(serialDescriptor, 0, (ValueDeserializer) serializers[0].getValue(), paywallMetadata);
                    mask |= 1;
                    break;
                case 1:
                    paywallOtherPlans = (Map) composite.decodeNullableElement(serialDescriptor, 1, (ValueDeserializer) serializers[1].getValue(), paywallOtherPlans);
                    mask |= 2;
                    break;
                case 2:
                    purchaseReminder = (Map) composite.decodeNullableElement(serialDescriptor, 2, (ValueDeserializer) serializers[2].getValue(), purchaseReminder);
                    mask |= 4;
                    break;
                case 3:
                    translateButton = (Map) composite.decodeNullableElement(serialDescriptor, 3, (ValueDeserializer) serializers[3].getValue(), translateButton);
                    mask |= 8;
                    break;
                case 4:
                    noTrialPaywall = (Map) composite.decodeNullableElement(serialDescriptor, 4, (ValueDeserializer) serializers[4].getValue(), noTrialPaywall);
                    mask |= 16;
                    break;
                case 5:
                    noTrialPlans = (Map) composite.decodeNullableElement(serialDescriptor, 5, (ValueDeserializer) serializers[5].getValue(), noTrialPlans);
                    mask |= 32;
                    break;
                case 6:
                    renewPlans = (Map) composite.decodeNullableElement(serialDescriptor, 6, (ValueDeserializer) serializers[6].getValue(), renewPlans);
                    mask |= 64;
                    break;
                case 7:
                    noTrialPlansRefresh = (Map) composite.decodeNullableElement(serialDescriptor, 7, (ValueDeserializer) serializers[7].getValue(), noTrialPlansRefresh);
                    mask |= 128;
                    break;
                default:
                    // An index outside 0 to 7 is reported through failUnknownField, and the null
                    // return follows that call.
                    CoroutineErrors.failUnknownField(x);
                    return null;
            }
        }
        // The structure is closed only after the loop, so the decoder finishes reading this object
        // before AppText is built.
        composite.endStructure(serialDescriptor);
        // Fields never seen stay null, and the mask tells the constructor which ones were actually
        // present.
        return new AppText(mask, paywallMetadata, paywallOtherPlans, purchaseReminder, translateButton, noTrialPaywall, noTrialPlans, renewPlans, noTrialPlansRefresh);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for anything that is not an AppText, and the
        // getClass() calls that follow reject a null encoder or value.
        AppText appText = (AppText) obj;
        encoder.getClass();
        appText.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder composite = encoder.c(serialDescriptor);
        KSerializer2[] serializers = AppText.childSerializers;
        // Elements are written in index order 0 to 7, matching the descriptor, and null maps are
        // written rather than skipped.
        composite.encodeNullableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), appText.paywallMetadata);
        composite.encodeNullableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), appText.paywallOtherPlans);
        composite.encodeNullableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), appText.purchaseReminder);
        composite.encodeNullableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), appText.translateButton);
        composite.encodeNullableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), appText.noTrialPaywall);
        composite.encodeNullableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), appText.noTrialPlans);
        composite.encodeNullableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), appText.renewPlans);
        composite.encodeNullableElement(serialDescriptor, 7, (KSerializer) serializers[7].getValue(), appText.noTrialPlansRefresh);
        composite.endStructure(serialDescriptor);
    }
}
