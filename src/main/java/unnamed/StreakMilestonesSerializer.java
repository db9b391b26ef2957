/*
 * kotlinx serialization logic for StreakMilestones, a one-element structure holding the milestones
 * list. Both directions get that list's serializer lazily from slot 0 of
 * StreakMilestones.serializers. deserialize reads element 0 until the decoder reports -1, then
 * passes a presence mask together with the list. serialize always writes the list.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StreakMilestonesSerializer implements StructSerializer {
    public static final StreakMilestonesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StreakMilestonesSerializer streakMilestonesSerializer = new StreakMilestonesSerializer();
        INSTANCE = streakMilestonesSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.domain.entities.UserConfiguration.StreakMilestones", streakMilestonesSerializer, 1);
        // The single element is declared not optional and takes index 0.
        pluginGeneratedSerialDescriptor.addElement("milestones", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LazyValue[] lazySerializers = StreakMilestones.serializers;
        // The array holds one entry, resolved through getValue on slot 0.
        return new KSerializer[]{(KSerializer) lazySerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder composite = decoder.c(serialDescriptor);
        LazyValue[] lazySerializers = StreakMilestones.serializers;
        boolean reading = true;
        int mask = 0;
        List list = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                CoroutineErrors.reportUnknownIndex(index);
                return null;
            } else {
                // Uses the non-nullable decode call; a repeated index 0 passes the earlier list
                // back in.
                list = (List) composite.decodeElement(serialDescriptor, 0, (ValueDeserializer) lazySerializers[0].getValue(), list);
                // The mask is assigned rather than OR-ed because 1 is its only bit; it stays 0 if
                // element 0 never appears.
                mask = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        return new StreakMilestones(mask, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StreakMilestones self = (StreakMilestones) obj;
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder composite = encoder.c(serialDescriptor);
        // Written with no null check and no encodesDefaults check, using the same lazy slot-0
        // serializer as decoding.
        composite.encodeElement(serialDescriptor, 0, (KSerializer) StreakMilestones.serializers[0].getValue(), self.milestones);
        composite.endStructure(serialDescriptor);
    }
}
