/*
 * Draws one support form text field as a two-argument composable lambda; kind 0 gives the message
 * field and any other value gives the subject field. Each path turns the flags in obj2 into a skip
 * test. When composition is needed, it takes input and hint styles from the CustomTypography read
 * through CodecHolder.CODEC, remembers a wrapper around onValueChange, and calls textField with
 * TextFieldConfig.create(126), FIELD_COLOR, the shared state and its hint string; otherwise it
 * skips the group. The two paths differ in hint string, ActionLambda tag, height and some numeric
 * arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SupportFormContent implements Function2 {
    // 0 renders the message field, any other value the subject field
    public final byte kind;

    /**
     * Chooses the value placed into the copied hint style on both paths: true gives 6, false gives
     * 5.
     */
    public final boolean alignToEnd;

    public final StateHolder6 state;

    public final Function1 onValueChange;

    public SupportFormContent(boolean z, StateHolder6 stateHolder6, Function1 function1, byte b) {
        this.kind = b;
        this.alignToEnd = z;
        this.state = stateHolder6;
        this.onValueChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low two bits equal to 2 mean nothing changed; for example flags 2 give false and
                // flags 3 give true.
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldCompose(i, changed)) {
                    TextFieldConfig textFieldConfig = TextFieldConfig.DEFAULT;
                    TextFieldConfig textFieldConfigA = TextFieldConfig.create(126);
                    Codec codec = CodecHolder.CODEC;
                    TextStyleSpec textStyle = ((CustomTypography) composerImpl.consume(codec)).inputText;
                    // Copies inputHint with 6 or 5 taken from alignToEnd; every other argument is
                    // a fixed constant, so only alignToEnd varies the result between calls.
                    TextStyleSpec textStyleA = TextStyleSpec.copy(((CustomTypography) composerImpl.consume(codec)).inputHint, 0L, 0L, null, null, null, 0L, null, null, this.alignToEnd ? 6 : 5, 0, 0L, null, 16744447);
                    long j2 = ColorConstants.FIELD_COLOR;
                    // Full width at height 200, so the message box is taller than the subject
                    // field, which only fills the width.
                    Modifier2 modifier2F = ModifierExtensions.withHeight(ModifierExtensions.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 200.0f);
                    boolean zF = composerImpl.changed(this.onValueChange);
                    Object objN = composerImpl.rememberedValue();
                    // Rebuilt only when onValueChange changed or nothing is remembered yet, so the
                    // field keeps the same wrapper across recompositions.
                    if (zF || objN == ComposerEmptyMarker.EMPTY) {
                        Function1 function1 = this.onValueChange;
                        objN = new ActionLambda(function1, (byte) 4);
                        composerImpl.updateRememberedValue(objN);
                    }
                    Function1 function12 = (Function1) objN;
                    // The message field passes 500, and 10 for the preceding int, where the
                    // subject field passes 50 and 0; the hint string and ActionLambda tag 4 also
                    // differ.
                    Integer num = 500;
                    AbstractValueEncoder.textField(textStyle, textStyleA, com.rentavo.app.R.string.support_message_hint, false, this.state, function12, modifier2F, textFieldConfigA, false, false, 10, num, j2, j2, null, null, null, composerImpl, 102239232, 54, 115200);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean changed2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (composerImpl2.shouldCompose(i2, changed2)) {
                    TextFieldConfig textFieldConfig2 = TextFieldConfig.DEFAULT;
                    TextFieldConfig textFieldConfigA2 = TextFieldConfig.create(126);
                    Codec codec2 = CodecHolder.CODEC;
                    TextStyleSpec textStyle2 = ((CustomTypography) composerImpl2.consume(codec2)).inputText;
                    // Same hint copy as on the message path, so both fields get the same 6 or 5
                    // for a given alignToEnd.
                    TextStyleSpec textStyleA2 = TextStyleSpec.copy(((CustomTypography) composerImpl2.consume(codec2)).inputHint, 0L, 0L, null, null, null, 0L, null, null, this.alignToEnd ? 6 : 5, 0, 0L, null, 16744447);
                    long j3 = ColorConstants.FIELD_COLOR;
                    Modifier2 modifier2E2 = ModifierExtensions.fillWidth(ModifierCompanion.INSTANCE, 1.0f);
                    boolean zF2 = composerImpl2.changed(this.onValueChange);
                    Object objN2 = composerImpl2.rememberedValue();
                    if (zF2 || objN2 == ComposerEmptyMarker.EMPTY) {
                        Function1 function13 = this.onValueChange;
                        // Tag 5 here against 4 on the message path; the wrapper is remembered in
                        // the same way.
                        objN2 = new ActionLambda(function13, (byte) 5);
                        composerImpl2.updateRememberedValue(objN2);
                    }
                    Function1 function14 = (Function1) objN2;
                    Integer num2 = 50;
                    AbstractValueEncoder.textField(textStyle2, textStyleA2, com.rentavo.app.R.string.support_subject_hint, false, this.state, function14, modifier2E2, textFieldConfigA2, false, false, 0, num2, j3, j3, null, null, null, composerImpl2, 1575936, 48, 116480);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
