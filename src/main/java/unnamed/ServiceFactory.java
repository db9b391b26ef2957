/*
 * A no-argument factory whose byte kind, fixed at construction, picks on every invoke which object
 * to build or fetch. Most kinds build serializers: DefaultedHolder wrappers, nested
 * KeyValueSerializer instances over strings, or an enum serializer. Kinds 14 to 19 build offset
 * formats with kotlinx-datetime builders or java.time formatters, and kind 4 only logs and returns
 * Unit. The remaining kinds return the results of static calls on library utility classes.
 */
package unnamed;

import com.braze.support.ValidationUtils;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.support.ViewUtils;
import com.rentavo.domain.entities.PaymentPlatform;

import java.time.format.DateTimeFormatterBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.Padding;

public final class ServiceFactory implements Function0 {
    public final byte kind;

    public ServiceFactory(byte kind) {
        this.kind = kind;
    }

    // Creates the value selected by kind.
    @Override
    public final Object invoke() {
        // The cases that construct objects build a new one on each call; nothing is cached here.
        switch (this.kind) {
            case 0:
                // Each DefaultedHolder here gets tag 0, and kinds 2 and 8 build the same wrapper
                // around StringSerializer.
                return new DefaultedHolder(OnboardingScreenCompositionDtoSerializer.INSTANCE, (byte) 0);
            case 1:
                {
                    StringSerializer str = StringSerializer.INSTANCE;
                    return new KeyValueSerializer(str, str, (byte) 1);
                }
            case 2:
                return new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0);
            case 3:
                {
                    StringSerializer str = StringSerializer.INSTANCE;
                    // Kind 3 nests the serializers: the outer one uses strings for keys, and its
                    // values use a string/string KeyValueSerializer built as in kind 1.
                    return new KeyValueSerializer(str, new KeyValueSerializer(str, str, (byte) 1), (byte) 1);
                }
            case 4:
                {
                    Logger dynamicLogger = LogHolder.logger;
                    // This kind runs only for its logging; the caller gets Unit.
                    dynamicLogger.setTag("Sample_DynamicFeatureLoader");
                    dynamicLogger.user("User confirmed installation");
                    return Unit.INSTANCE;
                }
            case 5:
                return UserJavascriptInterfaceBase.b();
            case 6:
                return new DefaultedHolder(DtoSerializerA.INSTANCE, (byte) 0);
            case 7:
                return new DefaultedHolder(OwnedWordSerializer.instance, (byte) 0);
            case 8:
                return new DefaultedHolder(StringSerializer.INSTANCE, (byte) 0);
            case 9:
                return new DefaultedHolder(DtoSerializerB.INSTANCE, (byte) 0);
            case 10:
                return new DefaultedHolder(DtoSerializerC.INSTANCE, (byte) 0);
            case 11:
                return new DefaultedHolder(VoiceDtoSerializer.INSTANCE, (byte) 0);
            case 12:
                return new DefaultedHolder(UserInterestsDtoSerializer.instance, (byte) 0);
            case 13:
                {
                    PaymentPlatform[] values = PaymentPlatform.values();
                    // EnumSerializer receives the enum's qualified name and all its constants in
                    // declaration order from values().
                    return new EnumSerializer("com.rentavo.domain.entities.PaymentPlatform", values);
                }
            case 14:
                {
                    FormatBuilder cb = new FormatBuilderImpl(new FormatBuilderState((byte) 0));
                    // Kinds 14 and 15 differ only in the FormatStep codes they pass, 23 and 24
                    // versus 25 and 26. Each built format is wrapped in InvertedOffsetsMapper.
                    GradientUtils.appendAll(cb, new Function1[]{new FormatStep((byte) 23)}, new FormatStep((byte) 24));
                    return new InvertedOffsetsMapper(cb.build());
                }
            case 15:
                {
                    FormatBuilder cb = new FormatBuilderImpl(new FormatBuilderState((byte) 0));
                    GradientUtils.appendAll(cb, new Function1[]{new FormatStep((byte) 25)}, new FormatStep((byte) 26));
                    return new InvertedOffsetsMapper(cb.build());
                }
            case 16:
                {
                    FormatBuilderState builder = new FormatBuilderState((byte) 0);
                    // Both chunks are requested with zero padding, and the builder's element list
                    // goes directly to DualProvider instead of through a build call.
                    builder.add(new kotlinx.datetime.internal.format.c(new ChunkRequest(new PaddingOption(Padding.ZERO))));
                    builder.add(new ChunkRequest(new PaddingFormatter(Padding.ZERO)));
                    return new InvertedOffsetsMapper(new DualProvider(builder.elements));
                }
            case 17:
                // Parses and prints offset IDs such as +01:00, with Z for a zero offset;
                // parseCaseInsensitive also accepts a lower-case z when parsing.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendOffsetId()
                        .toFormatter();
            case 18:
                // Pattern +HHmmss always prints hours and adds minutes and seconds only when they
                // are non-zero, e.g. +01, +0130, +013045; a zero offset prints Z.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendOffset("+HHmmss", "Z")
                        .toFormatter();
            case 19:
                // Pattern +HHMM always prints hours and minutes, e.g. +0130 or -0500, and a zero
                // offset prints +0000.
                return new DateTimeFormatterBuilder()
                        .parseCaseInsensitive()
                        .appendOffset("+HHMM", "+0000")
                        .toFormatter();
            case 20:
                return ValidationUtils.f();
            case 21:
                return ValidationUtils.g();
            case 22:
                return ValidationUtils.d();
            case 23:
                return ValidationUtils.h();
            case 24:
                return ValidationUtils.l();
            case 25:
                return ValidationUtils.j();
            case 26:
                return ViewUtils.d();
            case 27:
                return ViewUtils.h();
            case 28:
                return ViewUtils.c();
            default:
                // The default covers kind 29 and above as well as every negative kind.
                return ViewUtils.e();
        }
    }
}
