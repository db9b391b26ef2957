/*
 * Serializes a kotlinx YearMonth as a string through a shared singleton. Its descriptor is a
 * primitive STRING kind. Writing uses toString, and reading parses with the ISO format.
 */
package unnamed;

import java.time.format.DateTimeParseException;

import kotlinx.datetime.DateTimeFormatException;
import kotlinx.datetime.YearMonth;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class YearMonthSerializer implements KSerializer {
    public static final PrimitiveDescriptor descriptor;
    public static final YearMonthSerializer instance;

    static {
        instance = new YearMonthSerializer();
        // The serial name and STRING kind tell encoders to treat the value as a plain string.
        descriptor = CloseableUtil.primitiveDescriptor("kotlinx.datetime.YearMonth", StyleKind.STRING);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        LazyValue isoFormat = YearMonthFormats.isoFormat;
        YearMonthFormat format = (YearMonthFormat) isoFormat.getValue();
        // the ISO format is parsed directly through java.time
        if (format == (YearMonthFormat) isoFormat.getValue()) {
            try {
                // The text is normalized before java.time parses it, and a parse failure is
                // rethrown as DateTimeFormatException. A format other than ISO skips this and
                // parses the text itself.
                java.time.YearMonth month = java.time.YearMonth.parse(IsoParsing.normalize(3, text));
                return new YearMonth(month);
            } catch (DateTimeParseException e) {
                throw new DateTimeFormatException(e);
            }
        }
        return (YearMonth) format.parse(text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return YearMonthSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        YearMonth month = (YearMonth)value;
        encoder.encodeString(month.toString());
    }
}
