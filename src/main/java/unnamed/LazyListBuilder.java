/*
 * Collects the items of a lazy list into an IntervalStore that the base layout class reads through
 * b(). The constructor runs the caller's block against this builder, and each item call appends
 * one entry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListBuilder extends androidx.compose.foundation.lazy.layout.b {
    public static final ItemContentLambda DefaultContent = new ItemContentLambda((byte) 7);
    public boolean hasItemContent;
    public final IntervalStore intervals;
    public final ItemScopeHolder intervalsBuilder;

    public LazyListBuilder(Function1 block) {
        this.intervalsBuilder = new ItemScopeHolder(this);
        this.intervals = new IntervalStore((byte) 7);
        // The block runs last, after intervals and intervalsBuilder exist, because its item calls
        // write into them.
        block.invoke(this);
    }

    @Override // androidx.compose.foundation.lazy.layout.b
    public final IntervalStore b() {
        return this.intervals;
    }

    public final void item(int i, Function2 keyFunction, Function1 typeFunction, androidx.compose.runtime.internal.a content) {
        // A null key function is replaced with DefaultContent; hasItemContent turns true only when
        // a caller supplies one.
        this.intervals.add(i, new ComposableHolder(keyFunction == null ? DefaultContent : keyFunction, typeFunction, content));
        if (keyFunction != null) {
            this.hasItemContent = true;
        }
    }
}
