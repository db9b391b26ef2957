/*
 * Composable callback that replays a LessonVariantList call with arguments captured at
 * construction. The constructor stores seventeen values plus the changed-flag bits. invoke reads
 * them back, sets the lowest changed-flag bit, and passes them in the same order to
 * CornerTreatments.LessonVariantList together with the composer it receives. Nothing is recomputed
 * between calls, so each invocation renders with the values captured when this object was built.
 */
package unnamed;

import com.rentavo.domain.LessonVariant;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LessonVariantListContent implements Function2
{
	public final androidx.compose.foundation.lazy.b lazyScope;
	public final BoxScope listState;
	public final List items;
	public final StateHolder6 selection;
	public final MutableState titleStyle;
	public final MutableState bodyStyle;
	public final MutableState labelStyle;
	public final MutableState iconStyle;
	public final MutableState accentStyle;
	public final int index;
	public final String lessonId;
	public final LessonVariant variant;
	public final StateHolder6 onClick;
	public final boolean enabled;
	public final LessonTakeawayDisplayData shape;
	public final float elevation;
	public final Function1 onSelect;
	/**
	 * Changed-flag bits captured with the arguments; invoke combines them with bit 1 rather than
	 * using the bits it is called with.
	 */
	public final int changedFlags;

	/**
	 * Parameter order here matches the order in which invoke passes the arguments to
	 * LessonVariantList, so adding or reordering a field means changing both places.
	 */
	public LessonVariantListContent(androidx.compose.foundation.lazy.b lazyScope, BoxScope listState, List items, StateHolder6 selection, MutableState titleStyle, MutableState bodyStyle, MutableState labelStyle, MutableState iconStyle, MutableState accentStyle, int index, String lessonId, LessonVariant variant, StateHolder6 onClick, boolean enabled, LessonTakeawayDisplayData shape, float elevation, Function1 onSelect, int changedFlags)
	{
		this.lazyScope = lazyScope;
		this.listState = listState;
		this.items = items;
		this.selection = selection;
		this.titleStyle = titleStyle;
		this.bodyStyle = bodyStyle;
		this.labelStyle = labelStyle;
		this.iconStyle = iconStyle;
		this.accentStyle = accentStyle;
		this.index = index;
		this.lessonId = lessonId;
		this.variant = variant;
		this.onClick = onClick;
		this.enabled = enabled;
		this.shape = shape;
		this.elevation = elevation;
		this.onSelect = onSelect;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composition, Object integer)
	{
		Composer composer = (Composer) composition;
		((Integer) integer).getClass();
		// Setting bit 1 turns captured flags 6 into 7 before updateChangedFlags runs; flags that
		// are already odd stay the same.
		int updated = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);

		androidx.compose.foundation.lazy.b lazyScope = this.lazyScope;
		BoxScope listState = this.listState;
		List items = this.items;
		StateHolder6 selection = this.selection;
		MutableState titleStyle = this.titleStyle;
		MutableState bodyStyle = this.bodyStyle;
		MutableState labelStyle = this.labelStyle;
		MutableState iconStyle = this.iconStyle;
		MutableState accentStyle = this.accentStyle;
		int index = this.index;
		String lessonId = this.lessonId;
		LessonVariant variant = this.variant;
		StateHolder6 onClick = this.onClick;
		boolean enabled = this.enabled;
		LessonTakeawayDisplayData shape = this.shape;
		float elevation = this.elevation;
		Function1 onSelect = this.onSelect;
		CornerTreatments.LessonVariantList(lazyScope, listState, items, selection, titleStyle, bodyStyle, labelStyle, iconStyle, accentStyle, index, lessonId, variant, onClick, enabled, shape, elevation, onSelect, composer, updated);
		return Unit.INSTANCE;
	}
}
