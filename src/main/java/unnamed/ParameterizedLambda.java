/*
 * Composable callback that holds three arguments and a flag byte and dispatches on kind. Kind 0
 * casts them to a modifier, a data holder and a callback for ContentLayouts.render. Any other kind
 * casts them to a text and two span styles for ChatUiHelpers.HighlightedText.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedLambda implements Function2
{
	public final byte kind;
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	public final byte flags;

	public ParameterizedLambda(Object arg1, Object arg2, Object arg3, int p4, int flags, byte kind)
	{
		this.kind = kind;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
		// Narrowed to a byte, so flags above 127 wrap, as 200 becomes -56.
		this.flags = (byte) flags;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2)
	{
		switch (kind)
		{
		case 0:
			Modifier2 modifier = (Modifier2) this.arg1;
			DataHolder value = (DataHolder) this.arg2;
			Function1 onShowTooltip = (Function1) this.arg3;
			Composer composer = (Composer) arg1;
			((Integer) arg2).intValue();
			// Both branches pass updateChangedFlags(1) plus the stored flags byte.
			int i = ComposeUtils2.updateChangedFlags(1);
			int j = this.flags;
			ContentLayouts.render(modifier, value, onShowTooltip, composer, i, j);
			return Unit.INSTANCE;
		default:
			String textWithAnnotations = (String) this.arg1;
			SpanStyleSpec wordStyle = (SpanStyleSpec) this.arg2;
			SpanStyleSpec phraseStyle = (SpanStyleSpec) this.arg3;
			Composer composer2 = (Composer) arg1;
			((Integer) arg2).intValue();
			int updated = ComposeUtils2.updateChangedFlags(1);
			int k = this.flags;
			ChatUiHelpers.HighlightedText(textWithAnnotations, wordStyle, phraseStyle, composer2, updated, k);
			return Unit.INSTANCE;
		}
	}
}
