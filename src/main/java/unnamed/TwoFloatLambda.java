/*
 * Deferred Compose call that reruns a composable with two captured floats. Selector 0 calls
 * InsetLayout.Content with a composable lambda, and any other selector calls the article
 * word-count card with its data. Each branch uses a fixed changed-flag constant, 439 or 3073,
 * rather than a stored one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoFloatLambda implements Function2 {
    public final byte selector;
    public final float leading;
    public final float trailing;
    /**
     * Holds the composable lambda for selector 0 and WordCountData otherwise. invoke casts it
     * according to the selector.
     */
    public final Object content;

    public TwoFloatLambda(WordCountData data, float f, float f2, int i) {
        this.selector = 1;
        this.content = data;
        this.leading = f;
        this.trailing = f2;
    }

    public TwoFloatLambda(float f, float f2, androidx.compose.runtime.internal.a lambda, int i) {
        this.selector = 0;
        this.leading = f;
        this.trailing = f2;
        this.content = lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeUtils2.updateChangedFlags(439);
                InsetLayout.Content(this.leading, this.trailing, (androidx.compose.runtime.internal.a) this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeUtils2.updateChangedFlags(3073);
                ArticleUiKt.WordCountCard((WordCountData) this.content, this.leading, this.trailing, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
