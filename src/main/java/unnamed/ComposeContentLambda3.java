/*
 * Restartable wrapper that holds AvatarItem's arguments and, when invoked, calls
 * AppUtils2.AvatarItem again with them and the given composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda3 implements Function2 {
    public final Function1 lambda;
    public final short bits;
    public final Modifier2 modifier;

    public final boolean flag;
    public final ProfileImageOption content;

    public ComposeContentLambda3(ProfileImageOption profileImageOption, boolean flag, Function1 lambda, Modifier2 modifier, int bits) {
        this.content = profileImageOption;
        this.flag = flag;
        this.lambda = lambda;
        this.modifier = modifier;
        // Narrowed to short, so only the low 16 bits of the passed value are kept; 70000 would
        // become 4464.
        this.bits = (short) bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags, and the incoming changed argument is only cast,
        // so its value plays no part.
        int changedFlags = ComposeUtils2.updateChangedFlags(this.bits | 1);
        AppUtils2.AvatarItem(this.content, this.flag, this.lambda, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
