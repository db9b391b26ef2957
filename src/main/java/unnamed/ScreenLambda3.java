/*
 * Deferred Compose call that reruns one of three text composables with the captured label, index
 * and modifier. Selector 0 shows the daily word text and selector 1 an article subtitle. Any other
 * selector shows the animated word-count text.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.home.stories.dailyword.DailyWordSlideViewKt;
import com.rentavo.presentation.ui.screens.home.stories.vocabularyprogress.VocabularyProgressViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda3 implements Function2 {
    public final byte selector;
    public final String label;
    /**
     * For selectors 0 and 1 this is used as the changed flags. For the animated branch it is
     * passed as a plain value.
     */
    public final int index;
    public final Modifier2 modifier;

    /**
     * This constructor always selects the animated text branch.
     */
    public ScreenLambda3(String str, int i, Modifier2 modifier2, int i2) {
        this.selector = 2;
        this.label = str;
        this.index = i;
        this.modifier = modifier2;
    }

    public ScreenLambda3(String str, Modifier2 modifier2, int i, byte b) {
        this.selector = b;
        this.label = str;
        this.modifier = modifier2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = this.label;
                int i = this.index;
                DailyWordSlideViewKt.DailyWordText(ComposeUtils2.updateChangedFlags(i | 1), composer, this.modifier, str);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                String str2 = this.label;
                int i2 = this.index;
                ArticleUiKt.Subtitle(ComposeUtils2.updateChangedFlags(i2 | 1), composer2, this.modifier, str2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the forced bit 1 is passed here, because in this branch index is data
                // rather than flags.
                int flags = ComposeUtils2.updateChangedFlags(1);
                VocabularyProgressViewKt.TextWordsAnimatedView(this.index, flags, composer3, this.modifier, this.label);
                return Unit.INSTANCE;
        }
    }
}
