/*
 * Supplies one value per kind byte when invoked as a Function0: constants, Unit, nulls, serializer
 * holders, date and time formats, or an exception. Nothing is cached; each call that constructs an
 * object builds a fresh one. Kinds 3 and 16, and 4 and 17, build the same kind of holder from the
 * same serializer.
 */
package unnamed;

import com.braze.models.inappmessage.MessageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.Padding;

public final class ValueFactory implements Function0 {
	public final byte kind;

	public ValueFactory(byte kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return FactoryDefaults.defaultValue;
			case 1:
				return Unit.INSTANCE;
			case 2:
				return Unit.INSTANCE;
			case 3:
				return new DefaultedHolder(VisemeDtoSerializer.instance, (byte) 0);
			case 4:
				return new DefaultedHolder(CaptionDtoSerializer.instance, (byte) 0);
			case 5:
				return Unit.INSTANCE;
			case 6:
				return null;
			case 7: {
				// year-month-day with dash separators
				DatePatternBuilder builder = new DatePatternBuilder(new FormatParts((byte) 0));
				BaseListener.appendYear(builder);
				UiUtils2.appendChar(builder, '-');
				BaseListener.appendMonth(builder);
				UiUtils2.appendChar(builder, '-');
				DateFieldHelper.applyZeroPadding(builder);
				return new LocalDatePattern(builder.build());
			}
			case 8: {
				// Same steps as kind 7 without the two '-' characters, so the parts follow each
				// other directly.
				DatePatternBuilder builder = new DatePatternBuilder(new FormatParts((byte) 0));
				BaseListener.appendYear(builder);
				BaseListener.appendMonth(builder);
				DateFieldHelper.applyZeroPadding(builder);
				return new LocalDatePattern(builder.build());
			}
			case 9: {
				FormatParts parts;
				FormatBuilderBase builder = new DelegatingPipeline(parts = new FormatParts((byte) 0));
				// The date part is added only when the lazily loaded format is a LocalDatePattern;
				// otherwise the result holds just the extra pieces and the time format.
				BaseMapper dateFormat = (BaseMapper) DateFormats.lazyFormat.getValue();
				if (dateFormat instanceof LocalDatePattern) {
					parts.add(((LocalDatePattern) dateFormat).format);
				}
				UiUtils2.appendAll(builder,
						new Function1[]{new DispatchFunction((byte) 28)},
						new DispatchFunction((byte) 29));
				TimePattern timeFormat = (TimePattern) TimeFormats.lazyFormat.getValue();
				parts.add(timeFormat.format);
				return new LocalDateTimeConverter(builder.build());
			}
			case 10:
				// Kinds 10 and 14 throw instead of returning, so invoking them always fails with
				// the named missing CompositionLocal.
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			case 11:
			case 12:
				return null;
			case 13: {
				Codec codec = CodecHolder.codec;
				return AlignmentHolder.alignment;
			}
			case 14:
				throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
			case 15: {
				// hours ':' minutes
				FormatParts parts;
				FormatBuilderBase builder = new StateHolder3(parts = new FormatParts((byte) 0));
				// Both chunks take Padding.ZERO, so a number shorter than its field is filled with
				// leading zeros.
				Padding padding = Padding.ZERO;
				parts.add(new ChunkRequest(new PaddingFormat(padding)));
				UiUtils2.appendChar(builder, ':');
				parts.add(new ChunkRequest(new MinutePaddingFormat(padding)));
				UiUtils2.appendAll(builder,
						new Function1[]{new TimeOptionFunction((byte) 0)},
						new TimeOptionFunction((byte) 1));
				return new TimePattern(builder.build());
			}
			case 16:
				return new DefaultedHolder(VisemeDtoSerializer.instance, (byte) 0);
			case 17:
				return new DefaultedHolder(CaptionDtoSerializer.instance, (byte) 0);
			case 18:
				return Unit.INSTANCE;
			case 19:
				return androidx.compose.runtime.l.g(Boolean.FALSE);
			case 20:
				return new DefaultedHolder(ItemDtoSerializer.instance, (byte) 0);
			case 21:
				return Unit.INSTANCE;
			case 22:
				// Returns the notification permission name as a plain string.
				return "android.permission.POST_NOTIFICATIONS";
			case 23:
				return Boolean.FALSE;
			case 24:
				return MotionSchemeTokens.instance;
			case 25:
				return MessageButton.c();
			case 26:
				return Unit.INSTANCE;
			case 27:
				return Unit.INSTANCE;
			case 28:
				// Built from a string serializer and a nullable one, with the same byte flag as
				// the default branch.
				return new KeyValueSerializer(StringValueSerializer.instance,
						SerializerUtils.nullable(PaywallVersionsDtoSerializer.instance), (byte) 1);
			// Every kind not listed, including any negative byte and any value above 28, lands
			// here.
			default:
				return new KeyValueSerializer(StringValueSerializer.instance,
						SerializerUtils.nullable(VariantDtoSerializer.instance), (byte) 1);
		}
	}
}
