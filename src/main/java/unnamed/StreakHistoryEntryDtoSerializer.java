/*
 * Serializes StreakHistoryEntryDto as three required elements: start_date and end_date as strings,
 * and repair_dates through a serializer taken lazily from
 * StreakHistoryEntryDto.childSerializers[2]. Decoding reads the elements in any order and passes a
 * presence bitmask to the constructor. Encoding always writes all three elements in index order.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class StreakHistoryEntryDtoSerializer implements GeneratedSerializer {
    public static final StreakHistoryEntryDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StreakHistoryEntryDtoSerializer streakHistoryEntryDtoSerializer = new StreakHistoryEntryDtoSerializer();
        INSTANCE = streakHistoryEntryDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.rentavo.data.network.entities.dto.StreakInfoDto.StreakHistoryEntryDto", streakHistoryEntryDtoSerializer, 3);
        // false marks each element as required, so complete input yields a mask of 7.
        pluginGeneratedSerialDescriptor.addElement("start_date", false);
        pluginGeneratedSerialDescriptor.addElement("end_date", false);
        pluginGeneratedSerialDescriptor.addElement("repair_dates", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 2 of the lazy array is read, and it is resolved through getValue on each call
        // rather than held in a field.
        LazyValue[] lazySerializers = StreakHistoryEntryDto.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazySerializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
        LazyValue[] lazySerializers = StreakHistoryEntryDto.childSerializers;
        // i3 gains 1, 2 and 4 as start_date, end_date and repair_dates are read; for example,
        // input missing repair_dates gives 3.
        int i3 = 0;
        String str = null;
        String str2 = null;
        List list = null;
        boolean z = true;
        while (z) {
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            // -1 is kotlinx's end-of-structure index and ends the loop.
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                str = elementDecoder.decodeStringElement(serialDescriptor, 0);
                i3 |= 1;
            } else if (index == 1) {
                str2 = elementDecoder.decodeStringElement(serialDescriptor, 1);
                i3 |= 2;
            } else if (index == 2) {
                // The previous list is passed as the old value, so a repeated repair_dates element
                // is decoded with the last one seen.
                list = (List) elementDecoder.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) lazySerializers[2].getValue(), list);
                i3 |= 4;
            } else {
                // Any index above 2 goes to throwUnknownField instead of producing an object.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        elementDecoder.endStructure(serialDescriptor);
        return new StreakHistoryEntryDto(i3, str, str2, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StreakHistoryEntryDto value = (StreakHistoryEntryDto) obj;
        encoder.getClass();
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder elementEncoder = encoder.beginStructure(serialDescriptor);
        LazyValue[] lazySerializers = StreakHistoryEntryDto.childSerializers;
        // Unlike the decoder, no element is ever skipped here; the three fields are written
        // whatever their values.
        elementEncoder.encodeStringElement(serialDescriptor, 0, value.startDate);
        elementEncoder.encodeStringElement(serialDescriptor, 1, value.endDate);
        elementEncoder.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazySerializers[2].getValue(), value.repairDates);
        elementEncoder.endStructure(serialDescriptor);
    }
}
