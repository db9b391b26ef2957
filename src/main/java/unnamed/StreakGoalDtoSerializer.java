/*
 * Encodes and decodes StreakGoalDto with kotlinx.serialization as a structure of two required int
 * elements, days at index 0 and gems at index 1, described by one shared static descriptor.
 * deserialize accepts elements in whatever order the decoder reports them and records which ones
 * it saw in a bit mask passed to the constructor. serialize writes both, in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StreakGoalDtoSerializer implements GeneratedSerializer {
    public static final StreakGoalDtoSerializer INSTANCE = new StreakGoalDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 2 must match the number of addElement calls; false marks each element as not
        // optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalDto", INSTANCE, 2);
        generatedDescriptor.addElement("days", false);
        generatedDescriptor.addElement("gems", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both descriptor indexes map to the same int serializer.
        serializers[1] = serializers[0] = IntSerializer.a;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor = StreakGoalDtoSerializer.descriptor;
        ElementDecoder elementDecoder = decoder.beginStructure(descriptor);
        int reading = 1;
        int presentFields = 0;
        int days = 0;
        int gems = 0;
        while (reading != 0) {
            // A return of -1 ends the loop. Index 0 sets mask bit 1 and index 1 sets bit 2, so
            // both present gives 3 and only gems gives 2.
            int index = elementDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        gems = elementDecoder.decodeIntElement(descriptor, 1);
                        presentFields |= 2;
                        continue;
                    }
                    // Any index other than -1, 0 or 1 ends decoding here.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
                }
                days = elementDecoder.decodeIntElement(descriptor, 0);
                presentFields |= 1;
                continue;
            }
            reading = 0;
        }
        elementDecoder.endStructure(descriptor);
        // Fields never seen stay 0; the mask tells the constructor which ones were actually read.
        return new StreakGoalDto(presentFields, days, gems);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        StreakGoalDto streakGoal = (StreakGoalDto) o;
        encoder.getClass();
        streakGoal.getClass();
        SerialDescriptor descriptor = StreakGoalDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.l(0, streakGoal.days, descriptor);
        compositeEncoder.l(1, streakGoal.gems, descriptor);
        compositeEncoder.endStructure(descriptor);
    }
}
