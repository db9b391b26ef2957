/*
 * Serializes a date-time period as one string: encoding writes the period's toString text, and
 * decoding parses the text back through the period companion. A string primitive descriptor
 * describes the format.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateTimePeriodIsoSerializer implements KSerializer {

    public static final PrimitiveDescriptor descriptor = DateTimeKt.newPrimitiveDescriptor(
            "kotlinx.datetime.DateTimePeriod/ISO", StyleKind.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        return DateTimePeriodCompanion.parse(text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a DateTimePeriod throws ClassCastException before anything is
        // written.
        DateTimePeriod value = (DateTimePeriod) obj;

        encoder.encodeString(value.toString());
    }
}
