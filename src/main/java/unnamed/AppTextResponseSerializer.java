/*
 * Reads and writes an AppTextResponse of eight map-valued fields through kotlinx.serialization. A
 * static descriptor lists the eight element names once. childSerializers, deserialize and
 * serialize all use the same number for a field, and element i is always handled by
 * AppTextResponse.lazySerializers[i]. deserialize opens a structure on the decoder and loops over
 * the element indexes it returns, then builds the object with a bit mask of the fields that
 * arrived. serialize opens a structure on the encoder and writes the fields in index order. Both
 * close the structure with endStructure before finishing.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Shared through INSTANCE; the class keeps no per-call state, so one instance serves every call.
 */
public final class AppTextResponseSerializer implements GeneratedSerializer {
    public static final AppTextResponseSerializer INSTANCE = new AppTextResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The switch in deserialize and the indexes in serialize assume that paywallMetadata is
        // element 0 and noTrialPlansRefresh is element 7, the order in which these names are
        // added. Reordering one name without the others would pair names with the wrong fields.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.response.apptext.MetaResponse.AppTextResponse", INSTANCE, 8);
        pluginGeneratedSerialDescriptor.k("paywallMetadata", true);
        pluginGeneratedSerialDescriptor.k("paywallOtherPlans", true);
        pluginGeneratedSerialDescriptor.k("purchaseReminder", true);
        pluginGeneratedSerialDescriptor.k("translateButton", true);
        pluginGeneratedSerialDescriptor.k("noTrialPaywall", true);
        pluginGeneratedSerialDescriptor.k("noTrialPlans", true);
        pluginGeneratedSerialDescriptor.k("renewPlans", true);
        pluginGeneratedSerialDescriptor.k("noTrialPlansRefresh", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazySerializers = AppTextResponse.lazySerializers;
        // Each lazy entry is forced with getValue and wrapped by SerializerUtils.nullable, so all
        // eight fields may hold null. Array position i must stay the serializer for element i.
        return new KSerializer[]{SerializerUtils.nullable((KSerializer) lazySerializers[0].getValue()), SerializerUtils.nullable((KSerializer) lazySerializers[1].getValue()), SerializerUtils.nullable((KSerializer) lazySerializers[2].getValue()), SerializerUtils.nullable((KSerializer) lazySerializers[3].getValue()), SerializerUtils.nullable((KSerializer) lazySerializers[4].getValue()), SerializerUtils.nullable((KSerializer) lazySerializers[5].getValue()), SerializerUtils.nullable((KSerializer) lazySerializers[6].getValue()), SerializerUtils.nullable((KSerializer) lazySerializers[7].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.c(serialDescriptor);
        LazyValue[] lazySerializers = AppTextResponse.lazySerializers;
        // Bit i is set once element i has been read. For example, input holding only
        // paywallMetadata and purchaseReminder leaves 1 | 4 = 5. The mask goes to the
        // AppTextResponse constructor as its first argument, and any field whose bit stays clear
        // keeps the null assigned below.
        int seenMask = 0;
        Map paywallMetadata = null;
        Map paywallOtherPlans = null;
        Map purchaseReminder = null;
        Map translateButton = null;
        Map noTrialPaywall = null;
        Map noTrialPlans = null;
        Map renewPlans = null;
        Map noTrialPlansRefresh = null;
        boolean reading = true;
        while (reading) {
            // An index of -1 ends the loop, 0 to 7 each select one field, and any other value
            // reaches the default branch.
            int elementIndex = beginStructure.x(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The field's current value is passed as the last argument to m. If the same
                    // index comes twice, the second call receives what the first one produced.
                    paywallMetadata = (Map) beginStructure.m(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), paywallMetadata);
                    seenMask |= 1;
                    break;
                case 1:
                    paywallOtherPlans = (Map) beginStructure.m(serialDescriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), paywallOtherPlans);
                    seenMask |= 2;
                    break;
                case 2:
                    purchaseReminder = (Map) beginStructure.m(serialDescriptor, 2, (DeserializationStrategy) lazySerializers[2].getValue(), purchaseReminder);
                    seenMask |= 4;
                    break;
                case 3:
                    translateButton = (Map) beginStructure.m(serialDescriptor, 3, (DeserializationStrategy) lazySerializers[3].getValue(), translateButton);
                    seenMask |= 8;
                    break;
                case 4:
                    noTrialPaywall = (Map) beginStructure.m(serialDescriptor, 4, (DeserializationStrategy) lazySerializers[4].getValue(), noTrialPaywall);
                    seenMask |= 16;
                    break;
                case 5:
                    noTrialPlans = (Map) beginStructure.m(serialDescriptor, 5, (DeserializationStrategy) lazySerializers[5].getValue(), noTrialPlans);
                    seenMask |= 32;
                    break;
                case 6:
                    renewPlans = (Map) beginStructure.m(serialDescriptor, 6, (DeserializationStrategy) lazySerializers[6].getValue(), renewPlans);
                    seenMask |= 64;
                    break;
                case 7:
                    noTrialPlansRefresh = (Map) beginStructure.m(serialDescriptor, 7, (DeserializationStrategy) lazySerializers[7].getValue(), noTrialPlansRefresh);
                    seenMask |= 128;
                    break;
                default:
                    // null is returned only if throwUnknownIndexException comes back, and
                    // endStructure is not reached on this path.
                    CoroutineErrors.throwUnknownIndexException(elementIndex);
                    return null;
            }
        }
        // endStructure runs once, after the loop has seen -1 and before the result object is
        // built.
        beginStructure.endStructure(serialDescriptor);
        return new AppTextResponse(seenMask, paywallMetadata, paywallOtherPlans, purchaseReminder, translateButton, noTrialPaywall, noTrialPlans, renewPlans, noTrialPlansRefresh);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // obj must be an AppTextResponse; any other type fails here with ClassCastException.
        AppTextResponse value = (AppTextResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.c(serialDescriptor);
        LazyValue[] lazySerializers = AppTextResponse.lazySerializers;
        // A field is written when E returns true or the value is non-null. With E false, a null
        // field is left out, and deserialize then keeps null for a field it never sees.
        if (beginStructure.E(serialDescriptor) || value.paywallMetadata != null) {
            beginStructure.s(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), value.paywallMetadata);
        }
        if (beginStructure.E(serialDescriptor) || value.paywallOtherPlans != null) {
            beginStructure.s(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), value.paywallOtherPlans);
        }
        if (beginStructure.E(serialDescriptor) || value.purchaseReminder != null) {
            beginStructure.s(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), value.purchaseReminder);
        }
        if (beginStructure.E(serialDescriptor) || value.translateButton != null) {
            beginStructure.s(serialDescriptor, 3, (KSerializer) lazySerializers[3].getValue(), value.translateButton);
        }
        if (beginStructure.E(serialDescriptor) || value.noTrialPaywall != null) {
            beginStructure.s(serialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), value.noTrialPaywall);
        }
        if (beginStructure.E(serialDescriptor) || value.noTrialPlans != null) {
            beginStructure.s(serialDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), value.noTrialPlans);
        }
        if (beginStructure.E(serialDescriptor) || value.renewPlans != null) {
            beginStructure.s(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), value.renewPlans);
        }
        if (beginStructure.E(serialDescriptor) || value.noTrialPlansRefresh != null) {
            beginStructure.s(serialDescriptor, 7, (KSerializer) lazySerializers[7].getValue(), value.noTrialPlansRefresh);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
