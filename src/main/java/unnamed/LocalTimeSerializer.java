/*
 * Serializes kotlinx LocalTime as a plain string: the descriptor declares a STRING primitive,
 * encoding writes toString, and decoding parses the string back. When the chosen format is the
 * shared one from TimeFormats.kind, decoding goes through java.time.LocalTime.parse and turns a
 * parse failure into DateTimeFormatException. Any other format parses through its own parse.
 */
package unnamed;

import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.LocalTime;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalTimeSerializer implements KSerializer {
    public static final PrimitiveDescriptor DESCRIPTOR;
    public static final LocalTimeSerializer INSTANCE = new LocalTimeSerializer();

    static {
        StyleKind styleKind = StyleKind.STRING;
        DESCRIPTOR = CloseableUtil.primitiveDescriptor("kotlinx.datetime.LocalTime", styleKind);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The getClass calls act as null checks: a null decoder, string or format fails here with
        // NullPointerException.
        decoder.getClass();
        SerializerProvider5 serializerProvider5 = LocalTime.Companion;
        String s = decoder.s();
        ParsingFormat value = (TimeOfDayFormat) TimeFormats.kind.getValue();
        serializerProvider5.getClass();
        s.getClass();
        value.getClass();
        // This is an identity comparison, so only that exact shared format object takes the
        // java.time path.
        if (value == (TimeOfDayFormat) TimeFormats.kind.getValue()) {
            try {
                java.time.LocalTime parse = java.time.LocalTime.parse(s);
                return new kotlinx.datetime.LocalTime(parse);
            } catch (DateTimeParseException e) {
                // Wrapping keeps the java.time exception as the cause while callers see the
                // kotlinx exception type.
                throw new DateTimeFormatException(e);
            }
        } else {
            return (kotlinx.datetime.LocalTime) value.parse(s);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.getClass();
        ((kotlinx.datetime.LocalTime) obj).getClass();
        // Whatever toString writes is what deserialize must read back, so the two sides depend on
        // the same text form.
        encoder.F(obj.toString());
    }
}
