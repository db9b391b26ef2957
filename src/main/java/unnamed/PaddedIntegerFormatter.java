/*
 * Describes a fixed-width integer field for formatting: the field's name from its descriptor, an
 * optional padding, an optional format, and the digit count needed for the largest value.
 */
package unnamed;

public final class PaddedIntegerFormatter extends BaseFormatter
{
	public final FieldBinding descriptor;
	public final String text;
	public final Integer padding;
	public final kotlinx.datetime.format.b format;
	public final int digits;

	public PaddedIntegerFormatter(FieldBinding descriptor, int maxValue, kotlinx.datetime.format.b format, int flags)
	{
		super();
		Integer padding;
		String valueText = descriptor.fieldName;
		valueText.getClass();
		// Bits 0x10 and 0x20 of flags drop the default padding and the format.
		if ((flags & 16) != 0)
		{
			padding = null;
		} else
		{
			padding = 0;
		}
		kotlinx.datetime.format.b formatter = (flags & 32) != 0 ? null : format;
		this.descriptor = descriptor;
		this.text = valueText;
		this.padding = padding;
		this.format = formatter;
		// A max value of 9 needs 1 digit, 59 needs 2 and 999 needs 3; 1000 or more fails.
		byte digitCount;
		if (maxValue < 10)
		{
			digitCount = 1;
		} else if (maxValue < 100)
		{
			digitCount = 2;
		} else if (maxValue < 1000)
		{
			digitCount = 3;
		} else
		{
			ArgumentChecks.fail(StringUtils3.buildMessage(maxValue, "Max value ", " is too large"));
			// Reached only if fail returns, and throwing null then raises NullPointerException.
			throw null;
		}

		this.digits = digitCount;
	}

	@Override
	public final FieldBinding getDescriptor()
	{
		return this.descriptor;
	}

	@Override
	public final Object getPadding()
	{
		Integer padding = this.padding;
		return padding;
	}

	@Override
	public final String getText()
	{
		return this.text;
	}

	@Override
	public final kotlinx.datetime.format.b getFormat()
	{
		return this.format;
	}
}
