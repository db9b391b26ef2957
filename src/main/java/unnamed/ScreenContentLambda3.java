/*
 * Packs the content lambdas of several Compose screens into one Function2. Each constructor stores
 * up to six captured objects in the generic slots first through fifth and callback, and sets $id
 * to pick the branch. invoke(composer, changed) switches on $id, casts the slots back in the order
 * that branch expects and calls the matching composable, always returning Unit. Case 0 builds a
 * text field inline and uses the incoming changed flags to skip work; the other cases ignore the
 * second argument and pass fixed flags. Slot order differs between constructors, so a constructor
 * and its case must be changed together.
 */
package unnamed;

import com.rentavo.domain.entities.enums.PaywallCTAFooterVariants;
import com.rentavo.presentation.features.chat.views.chat.StandardChatScreenKt;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed;
import com.rentavo.presentation.ui.screens.onboarding.quiz.QuizScreenComposablesKt;
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.draw.DrawModifierKt;

public final class ScreenContentLambda3 implements Function2 {
    /**
     * Branch selector for invoke; ids 0 to 10 have their own case, and any other value, such as
     * the 11 set below, falls to the default.
     */
    public final byte $id;
    public final Object fifth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Despite its name this slot holds a Function0 in some layouts, e.g. tags 6 and 11.
     */
    public final Object callback;

    /**
     * Tag 9 layout, read back in the same order by case 9.
     */
    public ScreenContentLambda3(ChatScreenStateUi chatScreenStateUi, Function1 function1, Function1 function12, ChatScreenActions chatScreenActions, Function2 function2, androidx.compose.runtime.internal.a aVar, int i) {
        this.$id = (byte) 9;
        this.first = chatScreenStateUi;
        this.callback = function1;
        this.second = function12;
        this.third = chatScreenActions;
        this.fourth = function2;
        this.fifth = aVar;
    }

    /**
     * Tag 11 has no case of its own and is served by the default branch, which reads this layout.
     */
    public ScreenContentLambda3(Modifier2 modifier, Modifier2 modifier2, String str, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.$id = (byte) 11;
        this.first = modifier;
        this.second = modifier2;
        this.fifth = str;
        this.third = function0;
        this.fourth = function02;
        this.callback = function03;
    }

    public ScreenContentLambda3(Modifier2 modifier, androidx.compose.foundation.lazy.b bVar, StateHolder6 stateHolder, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.$id = (byte) 7;
        this.second = modifier;
        this.third = bVar;
        this.first = stateHolder;
        this.callback = function1;
        this.fourth = function12;
        this.fifth = function13;
    }

    /**
     * The tag comes from b, so this layout must match the case the caller names; cases 8 and 10
     * read first as a modifier and callback as a Function1.
     */
    public ScreenContentLambda3(Modifier2 modifier, Object obj, Object obj2, Object obj3, Function1 function1, Object obj4, int i, byte b) {
        this.$id = b;
        this.first = modifier;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.callback = function1;
        this.fifth = obj4;
    }

    /**
     * Tag 3 stores the Function0 in fifth and the Function1 in callback, and case 3 passes them in
     * that order.
     */
    public ScreenContentLambda3(Modifier2 modifier, List list, EnglishType englishType, StateHolder6 stateHolder, Function0 function0, Function1 function1, int i) {
        this.$id = (byte) 3;
        this.second = modifier;
        this.third = list;
        this.fourth = englishType;
        this.first = stateHolder;
        this.fifth = function0;
        this.callback = function1;
    }

    /**
     * Same slots as tag 3, but the tag comes from b; cases 2 and 4 read this layout and pass
     * callback before fifth.
     */
    public ScreenContentLambda3(Modifier2 modifier, List list, Enum value, StateHolder6 stateHolder, Function1 function1, Function0 function0, int i, byte b) {
        this.$id = b;
        this.second = modifier;
        this.third = list;
        this.fourth = value;
        this.first = stateHolder;
        this.callback = function1;
        this.fifth = function0;
    }

    /**
     * Tag 0 layout for the inline text field: stateHolder feeds the background drawing,
     * stateHolder2 the alpha, and stateHolder3 goes to the field itself.
     */
    public ScreenContentLambda3(StateHolder6 stateHolder, StateHolder6 stateHolder2, FieldState fieldState, StateHolder6 stateHolder3, Function1 function1, String str) {
        this.$id = (byte) 0;
        this.first = stateHolder;
        this.second = stateHolder2;
        this.fourth = fieldState;
        this.third = stateHolder3;
        this.callback = function1;
        this.fifth = str;
    }

    public ScreenContentLambda3(String str, Modifier2 modifier, FieldState fieldState, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.$id = (byte) 5;
        this.fifth = str;
        this.first = modifier;
        this.fourth = fieldState;
        this.callback = function1;
        this.second = function0;
        this.third = function02;
    }

    public ScreenContentLambda3(String str, String str2, String str3, String str4, Function0 function0, Function0 function02, int i) {
        this.$id = (byte) 6;
        this.fifth = str;
        this.first = str2;
        this.second = str3;
        this.third = str4;
        this.fourth = function0;
        this.callback = function02;
    }

    public ScreenContentLambda3(Function0 function0, Function0 function02, StateHolder6 stateHolder, Function1 function1, StateHolder6 stateHolder2, Function0 function03, int i) {
        this.$id = (byte) 1;
        this.third = function0;
        this.fourth = function02;
        this.first = stateHolder;
        this.callback = function1;
        this.second = stateHolder2;
        this.fifth = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($id) {
            case 0: {
                StateHolder6 stateHolder = (StateHolder6) first;
                StateHolder6 stateHolder2 = (StateHolder6) second;
                FieldState fieldState = (FieldState) fourth;
                StateHolder6 stateHolder3 = (StateHolder6) third;
                Function1 function1 = (Function1) callback;
                String str = (String) fifth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // shouldRun is false only when the low two bits are exactly 2, e.g. changed = 6
                // gives 6 & 3 = 2; bit 0 goes to the composer as the force flag.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When the composer reports nothing to do, the whole group is skipped and the
                // earlier output is kept.
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    TextFieldConfig defaultConfig = TextFieldConfig.DEFAULT;
                    TextFieldConfig textFieldConfig = TextFieldConfig.create(126);
                    CompositionKey typographyKey = TypographyLocals.LOCAL;
                    // Styles and colour come from composition locals, so the field follows
                    // whatever theme the surrounding tree provides.
                    TextAppearance bodyStyle = ((AppTypography) composerImpl.consume(typographyKey)).bodyLargePrimary;
                    TextAppearance placeholderStyle = ((AppTypography) composerImpl.consume(typographyKey)).bodyLargeSecondary;
                    long color = ((AppColors) composerImpl.consume(ColorLocals.LOCAL)).accentColor;
                    Modifier2 paddedModifier = AppHelpers.padding(TestTagKt.testTag(ModifierCompanion.Default, "rentavoField"), 24.0f, 24.0f, 24.0f, 0.0f, 8);
                    // The changed, rememberedValue and updateRememberedValue calls must run in the
                    // same order on every composition, since the composer matches remembered slots
                    // by position.
                    boolean stateChanged = composerImpl.changed(stateHolder);
                    Object stateCallback = composerImpl.rememberedValue();
                    EmptyValue empty = ComposerDefaults.EMPTY;
                    // Remembered callbacks are recreated only when their captured value changed
                    if (stateChanged || stateCallback == empty) {
                        stateCallback = new StateLambda(stateHolder, (byte) 3);
                        composerImpl.updateRememberedValue(stateCallback);
                    }
                    // Modifier chain, innermost first: test tag, padding, background drawn by the
                    // remembered lambda, alpha from stateHolder2's current number, then fieldState
                    // appended.
                    Modifier2 fieldModifier = AppUtils2.thenModifier(AlphaKt.alpha(DrawModifierKt.drawBehind(paddedModifier, (Function1) stateCallback), ((Number) stateHolder2.getValue()).floatValue()), fieldState);
                    TextAppearance errorStyle = ((AppTypography) composerImpl.consume(typographyKey)).captionLargeNegative;
                    Padding contentPadding = AppHelpers.paddingValues(24.0f, 4.0f, 0.0f, 0.0f, 12);
                    boolean callbackChanged = composerImpl.changed(function1);
                    Object valueCallback = composerImpl.rememberedValue();
                    // The value callback wraps function1 and is rebuilt only when function1
                    // changes, so the text field gets the same lambda across recompositions.
                    if (callbackChanged || valueCallback == empty) {
                        valueCallback = new CallbackLambda(function1, (byte) 8);
                        composerImpl.updateRememberedValue(valueCallback);
                    }
                    TextFieldComponents.RentavoTextField(bodyStyle, placeholderStyle, com.rentavo.app.R.string.onboarding_enter_name_hint, false, stateHolder3, (Function1) valueCallback, fieldModifier, textFieldConfig, false, false, 0, 25, color, 0L, str, contentPadding, errorStyle, composerImpl, 3072, 196656, 9984);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Cases 1 to 11 call their composable directly, taking the composer from obj and
                // passing fixed flags instead of obj2.
                ReaderLines.renderContent((Function0) third, (Function0) fourth, (StateHolder6) first, (Function1) callback, (StateHolder6) second, (Function0) fifth, (Composer) obj, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                AppHelpers2.VoiceQuiz((Modifier2) second, (List) third, (SelectedVoice) fourth, (StateHolder6) first, (Function1) callback, (Function0) fifth, (Composer) obj, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                AppHelpers2.EnglishTypeQuiz((Modifier2) second, (List) third, (EnglishType) fourth, (StateHolder6) first, (Function0) fifth, (Function1) callback, (Composer) obj, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                AppHelpers2.SpeakingSpeedQuiz((Modifier2) second, (List) third, (SpeakingSpeed) fourth, (StateHolder6) first, (Function1) callback, (Function0) fifth, (Composer) obj, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ComposeScreenHelpers.renderFixMessage((String) fifth, (Modifier2) first, (FieldState) fourth, (Function1) callback, (Function0) second, (Function0) third, (Composer) obj, ComposeUtils2.updateChangedFlags(196993));
                return Unit.INSTANCE;
            case 6:
                AppUtils3.supportSuccessContent((String) fifth, (String) first, (String) second, (String) third, (Function0) fourth, (Function0) callback, (Composer) obj, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                QuizScreenComposablesKt.QuizOptionsList((Modifier2) second, (androidx.compose.foundation.lazy.b) third, (StateHolder6) first, (Function1) callback, (Function1) fourth, (Function1) fifth, (Composer) obj, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                PaywallScreens.renderPaywall((Modifier2) first, (PaywallScreenUiState) second, (PlanDiscountBanner) third, (PlanUiType) fourth, (Function1) callback, (PaywallCTAFooterVariants) fifth, (Composer) obj, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                StandardChatScreenKt.StandardChatScreen((ChatScreenStateUi) first, (Function1) callback, (Function1) second, (ChatScreenActions) third, (Function2) fourth, (androidx.compose.runtime.internal.a) fifth, (Composer) obj, ComposeUtils2.updateChangedFlags(1769521));
                return Unit.INSTANCE;
            case 10:
                ModifierHelpers.renderTakeawayCard((Modifier2) first, (TakeawayInfoUi) second, (Boolean) third, (Boolean) fourth, (Function1) callback, (Function1) fifth, (Composer) obj, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Every id without its own case, including 11, ends here.
                AppUtils2.FingerprintPrompt((Modifier2) first, (Modifier2) second, (String) fifth, (Function0) third, (Function0) fourth, (Function0) callback, (Composer) obj, ComposeUtils2.updateChangedFlags(196609));
                return Unit.INSTANCE;
        }
    }
}
