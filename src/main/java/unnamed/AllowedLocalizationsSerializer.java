/*
 * Serializes and deserializes AllowedLocalizations with kotlinx.serialization as a structure with
 * one element, localizations, at index 0. The descriptor is built once in the static block. Both
 * directions take that element's serializer from slot 0 of AllowedLocalizations.childSerializers,
 * so the class and this serializer must agree on that slot. Deserialization reads element indices
 * until the decoder signals the end, then builds the object from a seen-marker and the decoded
 * list.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AllowedLocalizationsSerializer implements GeneratedSerializer {
    /**
     * Static initializers run in textual order, so INSTANCE is assigned before the static block
     * passes it to the descriptor.
     */
    public static final AllowedLocalizationsSerializer INSTANCE = new AllowedLocalizationsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is created with room for exactly one element and names this serializer as
        // its owner.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.UserConfiguration.AllowedLocalizations", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.k("localizations", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) AllowedLocalizations.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        ElementDecoder composite = decoder.c(descriptor2);
        KSerializer2[] serializers = AllowedLocalizations.childSerializers;
        // If index 0 never appears, list stays null and i stays 0, and both go to the constructor
        // unchanged; i becomes 1 once element 0 is read.
        List list = null;
        boolean z = true;
        int i = 0;
        while (z) {
            int index = composite.decodeElementIndex(descriptor2);
            // -1 ends the loop. For example, input holding only localizations yields index 0 and
            // then -1, which leaves i = 1 and list set.
            if (index == -1) {
                z = false;
            } else {
                // Any index other than 0 is reported through SerializerErrors.unknownField, and
                // null is returned without closing the structure.
                if (index != 0) {
                    SerializerErrors.unknownField(index);
                    return null;
                }
                // The list decoded so far is passed back as the previous value, so a repeated
                // element is decoded with the earlier list available.
                list = (List) composite.decodeSerializableElement(descriptor2, 0, (ValueDeserializer) serializers[0].getValue(), list);
                i = 1;
            }
        }
        // The structure opened with c must be closed after the loop, before the object is built.
        composite.endStructure(descriptor2);
        return new AllowedLocalizations(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AllowedLocalizations allowedLocalizations = (AllowedLocalizations) value;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.c(descriptor2);
        composite.encodeSerializableElement(descriptor2, 0, (KSerializer) AllowedLocalizations.childSerializers[0].getValue(), allowedLocalizations.localizations);
        composite.endStructure(descriptor2);
    }
}
