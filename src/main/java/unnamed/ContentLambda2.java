/*
 * A composable lambda whose kind byte picks one of three nested steps. Kind 0 applies the app
 * theme around a remembered kind-1 lambda. Kind 1 places a surface with empty semantics around a
 * remembered kind-2 lambda. Any other kind calls the fragment's renderContent with the base
 * modifier. All kinds share the same fragment reference and the same skip logic on the changed
 * flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ContentLambda2 implements Function2 {
    /**
     * Selects the branch in invoke: values 0 and 1 build the next level of nesting, and any other
     * value draws the fragment content.
     */
    public final byte kind;
    public final BaseViewModelFragment fragment;

    public ContentLambda2(BaseViewModelFragment baseViewModelFragment, byte b) {
        this.kind = b;
        this.fragment = baseViewModelFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean active = false;
        switch(this.kind) {
            case 0: {
                ComposerState composer = (ComposerState)(Composer)composerArg;
                // The low two bits of the changed flags decide activity. For example, changed 6
                // gives 6 & 3 = 2, so active stays false; changed 1 gives 1, so active is true.
                if(((((int)(((Integer)changedArg)))) & 3) != 2) {
                    active = true;
                }
                // When shouldExecute returns false, the group is skipped with skipToGroupEnd
                // instead of being emitted again.
                if(composer.shouldExecute(((int)(((Integer)changedArg))) & 1, active)) {
                    UiHelpers.ThemeProvider(null, null, null, ComposableLambdaKt.rememberComposableLambda(1163729883, true, new ContentLambda2(this.fragment, (byte) 1), composer, 54), composer, 3072);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerState composer = (ComposerState)(Composer)composerArg;
                if(((((int)(((Integer)changedArg)))) & 3) != 2) {
                    active = true;
                }
                if(composer.shouldExecute(((int)(((Integer)changedArg))) & 1, active)) {
                    SurfaceUi.surface(AppHelpers2.createEmptySemantics(), null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-2139902752, true, new ContentLambda2(this.fragment, (byte) 2), composer, 54), composer, 0xC00000, 0x7E);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerState composer = (ComposerState)(Composer)composerArg;
                if(((((int)(((Integer)changedArg)))) & 3) != 2) {
                    active = true;
                }
                if(composer.shouldExecute(((int)(((Integer)changedArg))) & 1, active)) {
                    this.fragment.renderContent(ModifierCompanion.INSTANCE, composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
