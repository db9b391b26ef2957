/*
 * A two-argument function that receives a composer and an Integer. It calls one composable chosen
 * by kind with the stored modifier and flag, then returns Unit. Kinds 0 to 2 and the default each
 * call a different composable, while kinds 3 to 5 make the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final byte kind;
    public final boolean flag;
    public final Modifier2 modifier;

    /**
     * Always sets kind 2, the status-label branch.
     */
    public DispatchLambda(boolean z, Modifier2 modifier2, int i) {
        this.kind = (byte) 2;
        this.flag = z;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ou1 composer = (ou1) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                boolean z = this.flag;
                Modifier2 modifier2 = this.modifier;
                // The flag is passed as 1 or 0 here and in the indicator branch.
                GlowUtilsKt.glowPadding(ComposeUtils2.changedFlags(1), z ? 1 : 0, composer, modifier2);
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.flag;
                Modifier2 modifier22 = this.modifier;
                SdkUiHelpers.indicator(ComposeUtils2.changedFlags(1), z2 ? 1 : 0, composer, modifier22);
                return Unit.INSTANCE;
            case 2:
                boolean z3 = this.flag;
                Modifier2 modifier23 = this.modifier;
                DailyLessonCards.DailyLessonStatusLabel(ComposeUtils2.changedFlags(1), composer, modifier23, z3);
                return Unit.INSTANCE;
            case 3:
                RiveComposablesKt.LessonRiveComposable(ComposeUtils2.changedFlags(24625), composer, (Modifier2) this.modifier, this.flag);
                return Unit.INSTANCE;
            case 4:
                RiveComposablesKt.LessonRiveComposable(ComposeUtils2.changedFlags(24625), composer, (Modifier2) this.modifier, this.flag);
                return Unit.INSTANCE;
            case 5:
                RiveComposablesKt.LessonRiveComposable(ComposeUtils2.changedFlags(24625), composer, (Modifier2) this.modifier, this.flag);
                return Unit.INSTANCE;
            // Covers kind 6 and any other value not listed.
            default:
                boolean z4 = this.flag;
                Modifier2 modifier24 = this.modifier;
                com.rentavo.presentation.ui.screens.home.takeaways.vocabulary.VocabularyTakeawayCardsKt.StarAnimation(ComposeUtils2.changedFlags(1), composer, modifier24, z4);
                return Unit.INSTANCE;
        }
    }

    public DispatchLambda(Modifier2 modifier2, boolean z, int i, byte b) {
        this.kind = b;
        this.modifier = modifier2;
        this.flag = z;
    }

    /**
     * The flag is true for any nonzero i1, such as 1 or -1.
     */
    public DispatchLambda(byte b, int i, int i1, Modifier2 modifier2) {
        this.kind = b;
        this.modifier = modifier2;
        this.flag = i1 != 0;
    }
}
