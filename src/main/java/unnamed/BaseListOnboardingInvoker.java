/*
 * Adapts a stored position, count, flags and modifier into a two-argument Kotlin function. Called
 * with a Composer and an Integer, it draws AnimatedProgressBar with those values and returns Unit.
 */
package unnamed;

import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.AnimatedProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BaseListOnboardingInvoker implements Function2 {
    public final int position;
    public final int count;
    public final Modifier2 modifier;
    public final short flags;

    public BaseListOnboardingInvoker(int position, int count, int flags, int changed, Modifier2 modifier) {
        this.position = position;
        this.count = count;
        this.modifier = modifier;
        // The flags argument is narrowed to a short, so only its low 16 bits survive.
        this.flags = (short) flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on are recomputed from the constant 1 on every call, not taken from the
        // Integer argument.
        final int changedFlags = ComposeUtils2.changedFlags(1);
        AnimatedProgressBarKt.AnimatedProgressBar(this.position, this.count, this.flags, changedFlags, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
