/*
 * Composable callback that renders one of two composables from the same captured arguments, chosen
 * by kind. Kind 0 calls ContentPlaceholder and any other kind calls CraftingExperienceCheckItem.
 * Each call gets the composer passed to invoke and its own constant run through
 * updateChangedFlags.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryUiKt;
import com.rentavo.presentation.ui.screens.onboarding.craftingexperience.CraftingExperienceLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingComposeLambda implements Function2
{
	public final byte kind;
	public final boolean checked;
	public final androidx.compose.runtime.internal.a content;
	public final float value1in;
	public final float value2in;
	public final float value1out;
	public final Modifier2 modifier;

	public DispatchingComposeLambda(boolean checked, androidx.compose.runtime.internal.a content, float value1in, float value2in, float value1out, Modifier2 modifier, int changedFlags, byte kind)
	{
		this.kind = kind;
		this.checked = checked;
		this.content = content;
		this.value1in = value1in;
		this.value2in = value2in;
		this.value1out = value1out;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(Object compositionArg, Object changedFlags)
	{
		switch (kind)
		{
		case 0:
		{
			Composer composer = (Composer) compositionArg;
			((Integer) changedFlags).intValue();
			int updatedFlags = ComposeUtils2.updateChangedFlags(433);
			ContentLibraryUiKt.ContentPlaceholder(checked, content, value1in, value2in, value1out, modifier, composer, updatedFlags);
			// Both branches return Unit, since Function2 must return an object.
			return Unit.INSTANCE;
		}
		default:
		{
			Composer composer = (Composer) compositionArg;
			((Integer) changedFlags).intValue();
			int updatedFlags = ComposeUtils2.updateChangedFlags(49);
			CraftingExperienceLayoutKt.CraftingExperienceCheckItem(checked, content, value1in, value2in, value1out, modifier, composer, updatedFlags);
			return Unit.INSTANCE;
		}
		}
	}
}
