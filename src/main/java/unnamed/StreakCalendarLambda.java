/*
 * One Function2 class serving two composable calls, selected by the kind byte: kind 0 renders a
 * content surface through SurfaceModifiers.content, and kind 1 renders a calendar month through
 * MonthGrid. Its Object fields are reused slots whose meaning depends on kind, so each
 * constructor's field mapping must stay in step with the casts in invoke. The composer arrives as
 * the first invoke argument; the second is ignored.
 */
package unnamed;

import com.rentavo.presentation.features.streak.StreakStatusUi;
import com.rentavo.presentation.features.streak.calendar.StreakCalendarViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.YearMonth;

public final class StreakCalendarLambda implements Function2 {
	public final byte kind;
	public final Object owner;
	public final Object items;
	public final Object startDate;
	public final Object endDate;
	public final Object state;
	public final Object uiState;
	public final int flags;
	public final Function1 onClick;
	public final int index;

	/**
	 * Kind 0 mapping: header goes to items, modifier to startDate, onChipTap to endDate, onDismiss
	 * to state and onSubmit to onClick.
	 */
	public StreakCalendarLambda(ContentScope owner, String header, Modifier2 modifier, Function1 onSubmit, Function1 onChipTap,
								  ActionHandler onDismiss, UiStateModel uiState, int flags, int index) {
		this.kind = (byte)0;
		this.owner = owner;
		this.items = header;
		this.startDate = modifier;
		this.onClick = onSubmit;
		this.endDate = onChipTap;
		this.state = onDismiss;
		this.uiState = uiState;
		this.flags = flags;
		this.index = index;
	}

	@Override
	public final Object invoke(Object composer, Object buttonTitle) {
		byte kind = this.kind;
		int index = this.index;
		Object uiState = this.uiState;
		Object state = this.state;
		Object endDate = this.endDate;
		Object startDate = this.startDate;
		Object items = this.items;
		Object owner = this.owner;
		switch (kind) {
			case 0: {
				ContentScope scope = (ContentScope) owner;
				String header = (String) items;
				Modifier2 modifier = (Modifier2) startDate;
				Function1 onChipTap = (Function1) endDate;
				ActionHandler onDismiss = (ActionHandler) state;
				UiStateModel model = (UiStateModel) uiState;
				ComposerHandle composerHandle = (ComposerHandle) composer;

				// Kind 0 sets bit 1 on flags for the first mask and passes index through unchanged
				// as the second mask.
				int changed = ComposeUtils2.updateChangedFlags(flags | 1);
				int changedDefault = ComposeUtils2.updateChangedFlags(index);

				SurfaceModifiers.content(scope, header, modifier, onClick, onChipTap, onDismiss, model,
						composerHandle, changed, changedDefault);
				break;
			}
			default: {
				YearMonth month = (YearMonth) owner;
				List days = (List) items;
				LocalDate startDate2 = (LocalDate) startDate;
				LocalDate endDate2 = (LocalDate) endDate;
				DaysGridTheme theme = (DaysGridTheme) state;
				StreakStatusUi streakStatusUi = (StreakStatusUi) uiState;
				ComposerHandle composerHandle = (ComposerHandle) composer;

				// Kind 1 swaps roles: index holds the change value and gets bit 1, while flags is
				// passed as the plain streakUiMode argument.
				int changed = ComposeUtils2.updateChangedFlags(index | 1);
				StreakCalendarViewKt.MonthGrid(month, days, startDate2, endDate2, theme, streakStatusUi,
						flags, onClick, composerHandle, changed);
				break;
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * Kind 1 mapping: month goes to owner, days to items, theme to state, streakStatusUi to
	 * uiState, streakUiMode to flags and changed to index.
	 */
	public StreakCalendarLambda(YearMonth month, List days, LocalDate startDate, LocalDate endDate,
								  DaysGridTheme theme, StreakStatusUi streakStatusUi, int streakUiMode,
								  Function1 onClick, int changed) {
		this.kind = (byte)1;
		this.owner = month;
		this.items = days;
		this.startDate = startDate;
		this.endDate = endDate;
		this.state = theme;
		this.uiState = streakStatusUi;
		this.flags = streakUiMode;
		this.onClick = onClick;
		this.index = changed;
	}
}
