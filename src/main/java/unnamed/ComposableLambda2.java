/*
 * Adapts three composable calls to a two-argument function that takes the composer and a
 * changed-flags integer. kind selects the target: 0 renders a PassedLesson card, 1 a PassedLesson
 * tile, and any other value a role-play ChoiceButton. content and callback are stored as Object
 * and cast by branch. The first constructor therefore suits kinds 0 and 1, because the default
 * branch expects a String and a Function0. The second constructor always sets kind 2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final byte kind;
    public final Object content;
    public final boolean highlighted;
    public final boolean dismissible;
    public final Object callback;
    /**
     * Narrowed to short, so only the low 16 bits of the passed value survive.
     */
    public final short changed;


    public ComposableLambda2(PassedLesson lesson, boolean highlighted, boolean dismissible, Function1 callback, int changed, byte kind) {
        this.kind = kind;
        this.content = lesson;
        this.highlighted = highlighted;
        this.dismissible = dismissible;
        this.callback = callback;
        this.changed = (short) changed;
    }

    public ComposableLambda2(boolean highlighted, String text, Function0 callback, boolean dismissible, int changed) {
        this.kind = (byte) 2;
        this.highlighted = highlighted;
        this.content = text;
        this.callback = callback;
        this.dismissible = dismissible;
        this.changed = (short) changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                PassedLesson lesson = (PassedLesson) this.content;
                Function1 onAction = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Sets bit 0 of the stored flags before normalizing them; for example, a stored 6
                // becomes 7 before the call.
                int flags = ComposeUtils2.updateChangedFlags(changed | 1);
                PassedLessonComposables.PassedLessonCard(lesson, highlighted, dismissible, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                PassedLesson lesson = (PassedLesson) this.content;
                Function1 onAction = (Function1) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = ComposeUtils2.updateChangedFlags(changed | 1);
                PassedLessonComposables.PassedLessonTile(lesson, highlighted, dismissible, onAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.content;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = ComposeUtils2.updateChangedFlags(changed | 1);
                com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.RolePlayComposablesKt.ChoiceButton(highlighted, text, onClick, dismissible, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
