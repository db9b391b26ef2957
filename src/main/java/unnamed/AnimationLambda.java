/*
 * Packs several unrelated one-argument callbacks into one Function1, picking the branch by the
 * selector byte and feeding each branch the stored offset. The branches cover a database update on
 * a chat row by id, integer mappers that return or multiply by the offset, a position test on lazy
 * list items, prefetching a run of buffered items, and building content transitions for animated
 * content. The transition branches create nested instances with selectors 6, 7 and 9, so the
 * matching multiply branches scale slide offsets by a signed distance. Any throwable raised inside
 * a branch is rethrown as the same object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public final class AnimationLambda implements Function1 {
    /**
     * Values 0 to 9 have their own case. Any other value falls through to the default transition
     * branch.
     */
    public final byte selector;
    /**
     * What this means depends on the branch: a row id, an index, a multiplier, the first index to
     * prefetch, or a slide distance.
     */
    public final int offset;

    public AnimationLambda(int i, byte b) {
        this.selector = b;
        this.offset = i;
    }

    /**
     * This always selects branch 4. The state argument is not kept.
     */
    public AnimationLambda(androidx.compose.foundation.lazy.b state, int i) {
        this.selector = 4;
        this.offset = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.selector) {
                case 0: {
                    ChatDatabaseConnection connection = (ChatDatabaseConnection) obj;
                    connection.getClass();
                    // The statement is closed in finally, so it is released even when binding or
                    // stepping throws.
                    SqliteStatement statement = connection.prepare("UPDATE ChatDBEntity SET editModeButtonVisible = 1 WHERE id = ?");
                    // The int offset is widened to the long id that is bound to the single
                    // placeholder.
                    long id = this.offset;
                    try {
                        statement.bindLong(1, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                    ((Integer) obj).intValue();
                    // This branch always throws and names the stored index. The argument is only
                    // unboxed, so a null argument fails earlier with a NullPointerException.
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.offset + ".");
                case 2:
                    ((Integer) obj).getClass();
                    // Every input maps to the stored offset, whatever its value.
                    return Integer.valueOf(this.offset);
                case 3: {
                    LazyItemInfo itemInfo = (LazyItemInfo) obj;
                    itemInfo.getClass();
                    // Accepts items at or past the offset. For example, offset 5 accepts index 5
                    // and rejects index 4.
                    return Boolean.valueOf(itemInfo.index >= this.offset);
                }
                case 4: {
                    ItemBuffer buffer = (ItemBuffer) obj;
                    StateSnapshot snapshot = SnapshotSupport.current();
                    Function1 readObserver = snapshot != null ? snapshot.readObserver() : null;
                    SnapshotSupport.restore(snapshot, SnapshotSupport.enter(snapshot), readObserver);
                    // -1 means no explicit count was requested; fall back to two items
                    int count = 2;
                    int requested = buffer.requestedCount;
                    if (requested != -1) {
                        count = requested;
                    }
                    // Prefetches consecutive indices starting at the offset. For example, offset
                    // 10 with requestedCount -1 prefetches 10 and 11, and with requestedCount 3 it
                    // prefetches 10, 11 and 12.
                    for (int i = 0; i < count; i++) {
                        buffer.prefetch(this.offset + i);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ((androidx.compose.animation.c) obj).getClass();
                    Easing2 easing = ColorSpace2.STANDARD_EASING;
                    int i = this.offset;
                    // The slide and the other part get separate specs built from the same 300,
                    // offset and easing arguments.
                    TweenSpec2 slideSpec = new TweenSpec2(300, i, easing);
                    TweenSpec2 fadeSpec = new TweenSpec2(300, i, easing);
                    ContentTransition transition = androidx.compose.animation.a.n(
                            androidx.compose.animation.i.l(slideSpec, new SlideOffsetLambda((byte) 5)).plus(androidx.compose.animation.i.b(fadeSpec, 2)),
                            androidx.compose.animation.i.o(slideSpec, new SlideOffsetLambda((byte) 6)).plus(androidx.compose.animation.i.c(fadeSpec, 2)));
                    transition.sizeTransform = androidx.compose.animation.a.k(2, true);
                    return transition;
                }
                case 6:
                    // Multiplies the input by the offset. Case 8 and the default branch create
                    // these with a signed distance and pass them as slide offset functions.
                    return Integer.valueOf(((Integer) obj).intValue() * this.offset);
                case 7:
                    return Integer.valueOf(((Integer) obj).intValue() * this.offset);
                case 8: {
                    androidx.compose.animation.c contentScope = (androidx.compose.animation.c) obj;
                    contentScope.getClass();
                    TransitionScope2 scope = (TransitionScope2) contentScope;
                    // When the target value is greater than the initial value, the first slide
                    // gets +offset and the second gets -offset; otherwise the signs swap. For
                    // example, offset 100 going from 2 to 3 gives multipliers 100 and -100.
                    boolean z = ((Number) scope.targetValue()).intValue() > ((Number) scope.initialValue()).intValue();
                    int i2 = this.offset;
                    int i3 = z ? i2 : -i2;
                    int i4 = z ? -i2 : i2;
                    ContentTransition transition = androidx.compose.animation.a.n(
                            androidx.compose.animation.i.k(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), new AnimationLambda(i3, (byte) 6)),
                            androidx.compose.animation.i.n(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), new AnimationLambda(i4, (byte) 7)));
                    transition.sizeTransform = androidx.compose.animation.a.k(2, false);
                    return transition;
                }
                case 9:
                    return Integer.valueOf(((Integer) obj).intValue() * this.offset);
                default: {
                    ((androidx.compose.animation.c) obj).getClass();
                    // The default branch keeps the plain enter-easing part separate. It combines
                    // the second part from a slide scaled by the offset, through a selector-9
                    // instance, with a 150 ms fast-out-slow-in spec.
                    ExitTransition2 exit = androidx.compose.animation.i.n(AnimationSpecKt.tween(150, 0, ColorSpace2.EXIT_EASING), new AnimationLambda(this.offset, (byte) 9))
                            .plus(androidx.compose.animation.i.c(AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()), 2));
                    return androidx.compose.animation.a.n(androidx.compose.animation.i.b(AnimationSpecKt.tween(150, 0, ColorSpace2.ENTER_EASING), 2), exit);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from closing the statement) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
