/*
 * Adds the daily word content to a ComposeScope2 as a single item. invoke copies the seven
 * captured values into a DailyWordContent2 and registers it through ComposeScope2.item.
 */
package unnamed;

import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DailyWordScreenLambda implements Function1 {
    public final /* synthetic */ DailyWordUiState uiState;
    public final /* synthetic */ boolean isVisible;
    public final /* synthetic */ boolean isEnabled;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Integer selectedIndex;
    public final /* synthetic */ String word;
    public final /* synthetic */ String translation;

    public DailyWordScreenLambda(DailyWordUiState dailyWordUiState, boolean isVisible, boolean isEnabled, Function0 onDismiss, Integer selectedIndex, String word, String translation) {
        this.uiState = dailyWordUiState;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.onDismiss = onDismiss;
        this.selectedIndex = selectedIndex;
        this.word = word;
        this.translation = translation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ComposeScope2 composeScope2 = (ComposeScope2) obj;
        // getClass makes a null scope fail with NullPointerException before anything is built.
        composeScope2.getClass();

        String word = this.word;
        String translation = this.translation;
        DailyWordUiState dailyWordUiState = this.uiState;
        boolean isVisible = this.isVisible;
        boolean isEnabled = this.isEnabled;
        Function0 onDismiss = this.onDismiss;
        Integer selectedIndex = this.selectedIndex;

        // The constructor takes uiState, the two flags, onDismiss, selectedIndex, word and
        // translation in that order, which differs from the order of the local reads above.
        DailyWordContent2 content = new DailyWordContent2(dailyWordUiState, isVisible, isEnabled, onDismiss, selectedIndex, word, translation);
        // The content is wrapped in androidx.compose.runtime.internal.a with true and key
        // 794613529, and null and 3 are passed to ComposeScope2.item as they stand.
        ComposeScope2.item(composeScope2, null, new androidx.compose.runtime.internal.a(true, 794613529, content), 3);
        return Unit.INSTANCE;
    }
}
