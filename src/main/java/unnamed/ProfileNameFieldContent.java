/*
 * A two-argument composable lambda object whose kind, fixed by the constructor that built it,
 * picks what it draws. Kind 0 reads the change flags and, when composition is needed, draws the
 * profile name text field with the typography's profile input and hint styles. It reuses a
 * remembered wrapper of onValueChange until that callback changes, and skips the group otherwise.
 * Kind 1 hands the state, text and callback to ReadAndTalkTextKt.HighlightedText. Both paths
 * return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkTextKt;

public final class ProfileNameFieldContent implements Function2 {
    // 0 renders the profile name field, 1 the read-and-talk text
    public final byte kind;

    public final String text;

    public final StateHolder6 state;

    public final Function1 onValueChange;

    public ProfileNameFieldContent(StateHolder6 stateHolder6, Function1 function1, String str) {
        this.kind = 0;
        this.state = stateHolder6;
        this.onValueChange = function1;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier2 modifier2K;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits equal 2 only when nothing changed: flags 2 give false, while 0,
                // 1 or 3 give true. shouldCompose also receives bit 0 from the next line.
                boolean changed = (intValue & 3) != 2;
                int i = 1 & intValue;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldCompose(i, changed)) {
                    Codec codec = CodecHolder.CODEC;
                    TextStyleSpec textStyle = ((CustomTypography) composerImpl.consume(codec)).profileInputText;
                    TextStyleSpec textStyle2 = ((CustomTypography) composerImpl.consume(codec)).profileInputHint;
                    boolean zF = composerImpl.changed(this.onValueChange);
                    Object objN = composerImpl.rememberedValue();
                    // A fresh ActionLambda is made only when onValueChange changed or nothing is
                    // remembered yet, so recompositions keep the same wrapper object.
                    if (zF || objN == ComposerEmptyMarker.EMPTY) {
                        Function1 function1 = this.onValueChange;
                        objN = new ActionLambda(function1, (byte) 6);
                        composerImpl.updateRememberedValue(objN);
                    }
                    Function1 function12 = (Function1) objN;
                    Modifier2 modifier2 = ModifierCompanion.INSTANCE;
                    modifier2K = AppHelpers.paddingOrDefault(modifier2, 16.0f, 4.0f, 16.0f, 0.0f, 8);
                    Integer num = 25;
                    AbstractValueEncoder.textField(textStyle, textStyle2, com.rentavo.app.R.string.edit_profile_name_hint, false, this.state, function12, modifier2K, null, false, false, 0, num, 0L, 0L, this.text, AppHelpers.paddingValues(16.0f, 4.0f, 0.0f, 0.0f, 12), null, composerImpl, 1575936, 196656, 79744);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) obj;
                // This path ignores obj2 and passes changedFlags(1) with the state, text and
                // callback to HighlightedText.
                ReadAndTalkTextKt.HighlightedText(ComposeUtils2.changedFlags(1), composer2, this.state, this.text, this.onValueChange);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1, so invoke takes the HighlightedText path.
     */
    public ProfileNameFieldContent(String str, StateHolder6 stateHolder6, Function1 function1, int i) {
        this.kind = 1;
        this.text = str;
        this.state = stateHolder6;
        this.onValueChange = function1;
    }
}
