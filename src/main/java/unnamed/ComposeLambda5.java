/*
 * One Function2 class serves as the restart lambda for several composables. The kind byte picks
 * which composable invoke calls, and six Object slots plus enabled and systemBoundary hold that
 * call's arguments. Each constructor fills the same slots in its own order and fixes kind, except
 * the first, which takes kind from its caller. invoke receives the Composer and an Integer, casts
 * each slot back to the type its case expects, calls the composable and returns Unit. A slot's
 * meaning therefore depends on kind, and a non-null value of the wrong type fails its cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda5 implements Function2 {
    /**
     * Values 0 to 6 each have their own case. Any other value, including the 7 set by one
     * constructor, goes to the default case.
     */
    public final byte kind;
    public final Object domainCommonPrefix;
    public final Object payload;
    public final Object domainPrecondition;
    public final boolean enabled;
    public final Object databaseScanHint;
    public final Object domainWithPort;
    /**
     * Changed-flags value from the caller. Cases 0 to 6 pass it with bit 1 set, so 6 becomes 7;
     * the default case passes it unchanged as a separate argument.
     */
    public final int systemBoundary;

    /**
     * The only constructor that takes kind as a parameter, and so the only way to reach kinds 2
     * and 5. For those kinds the databaseScanHint value must also be an InvokeFunction3 for kind 2
     * or a Function0 for kind 5.
     */
    public ComposeLambda5(Object domainCommonPrefix, boolean enabled, Object payload, Object domainPrecondition, CallbackSource databaseScanHint, Object domainWithPort, int systemBoundary, byte kind) {
        this.kind = kind;
        this.domainCommonPrefix = domainCommonPrefix;
        this.enabled = enabled;
        this.payload = payload;
        this.domainPrecondition = domainPrecondition;
        this.databaseScanHint = databaseScanHint;
        this.domainWithPort = domainWithPort;
        this.systemBoundary = systemBoundary;
    }

    /**
     * Kind 1 stores the modifier, the state and three Function0 callbacks that
     * renderKeyboardButton receives.
     */
    public ComposeLambda5(Modifier2 domainCommonPrefix, HandsFreeStateUi payload, Function0 domainPrecondition, Function0 databaseScanHint, Function0 domainWithPort, boolean enabled, int systemBoundary) {
        kind = 1;
        this.domainCommonPrefix = domainCommonPrefix;
        this.payload = payload;
        this.domainPrecondition = domainPrecondition;
        this.databaseScanHint = databaseScanHint;
        this.domainWithPort = domainWithPort;
        this.enabled = enabled;
        this.systemBoundary = systemBoundary;
    }

    /**
     * Kind 3 stores PressableBox's arguments, with domainWithPort holding its content.
     */
    public ComposeLambda5(Modifier2 domainCommonPrefix, Function0 payload, boolean enabled, AnimationSpec domainPrecondition, QuadLongValue databaseScanHint, androidx.compose.runtime.internal.a domainWithPort, int systemBoundary) {
        kind = 3;
        this.domainCommonPrefix = domainCommonPrefix;
        this.payload = payload;
        this.enabled = enabled;
        this.domainPrecondition = domainPrecondition;
        this.databaseScanHint = databaseScanHint;
        this.domainWithPort = domainWithPort;
        this.systemBoundary = systemBoundary;
    }

    /**
     * Kind 7 is handled by the default case, which calls CreateAccountContent.
     */
    public ComposeLambda5(Modifier2 domainCommonPrefix, boolean enabled, Function0 payload, Function0 domainPrecondition, Function0 databaseScanHint, Function1 domainWithPort, int systemBoundary, int flags) {
        kind = 7;
        this.domainCommonPrefix = domainCommonPrefix;
        this.enabled = enabled;
        this.payload = payload;
        this.domainPrecondition = domainPrecondition;
        this.databaseScanHint = databaseScanHint;
        this.domainWithPort = domainWithPort;
        this.systemBoundary = systemBoundary;
    }

    /**
     * Kind 0 stores TooltipContent's arguments.
     */
    public ComposeLambda5(TooltipUiState domainCommonPrefix, androidx.compose.material3.v payload, CoroutineContextProvider domainPrecondition, boolean enabled, MutableState databaseScanHint, androidx.compose.runtime.internal.a domainWithPort, int systemBoundary) {
        kind = 0;
        this.domainCommonPrefix = domainCommonPrefix;
        this.payload = payload;
        this.domainPrecondition = domainPrecondition;
        this.enabled = enabled;
        this.databaseScanHint = databaseScanHint;
        this.domainWithPort = domainWithPort;
        this.systemBoundary = systemBoundary;
    }

    /**
     * Kind 6 puts the content in domainWithPort and the text in databaseScanHint; case 6 reads
     * them back in the order SimpleTooltipBox takes them.
     */
    public ComposeLambda5(TooltipUiState domainCommonPrefix, androidx.compose.runtime.internal.a domainWithPort, androidx.compose.material3.v payload, Modifier2 domainPrecondition, boolean enabled, androidx.compose.runtime.internal.a databaseScanHint, int systemBoundary) {
        kind = 6;
        this.domainCommonPrefix = domainCommonPrefix;
        this.domainWithPort = domainWithPort;
        this.payload = payload;
        this.domainPrecondition = domainPrecondition;
        this.enabled = enabled;
        this.databaseScanHint = databaseScanHint;
        this.systemBoundary = systemBoundary;
    }

    /**
     * Kind 4 takes enabled first, and case 4 passes it first to renderCompletionStats.
     */
    public ComposeLambda5(boolean enabled, DailyLesson2 domainCommonPrefix, CompletionStats payload, String domainPrecondition, Function1 databaseScanHint, Modifier2 domainWithPort, int systemBoundary) {
        kind = 4;
        this.enabled = enabled;
        this.domainCommonPrefix = domainCommonPrefix;
        this.payload = payload;
        this.domainPrecondition = domainPrecondition;
        this.databaseScanHint = databaseScanHint;
        this.domainWithPort = domainWithPort;
        this.systemBoundary = systemBoundary;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (kind) {
    case 0: {
        TooltipUiState tooltipState = (TooltipUiState) domainCommonPrefix;
        androidx.compose.material3.v label = (androidx.compose.material3.v) payload;
        CoroutineContextProvider triggerRef = (CoroutineContextProvider) domainPrecondition;
        MutableState containerContentDescription = (MutableState) databaseScanHint;
        androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) domainWithPort;
        // The Integer argument is only null-checked and its value is never read; the flags come
        // from systemBoundary instead.
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        // Sets bit 1 on systemBoundary before passing it to updateChangedFlags, the same pattern
        // used by cases 1 to 6.
        UiHelpers.TooltipContent(tooltipState, label, triggerRef, enabled, containerContentDescription, content, $composer, ComposeUtils2.updateChangedFlags(systemBoundary | 1));
        return Unit.INSTANCE;
    }
    case 1: {
        Modifier2 modifier = (Modifier2) domainCommonPrefix;
        HandsFreeStateUi selectedBackend = (HandsFreeStateUi) payload;
        Function0 selectBackend = (Function0) domainPrecondition;
        Function0 onKeyboard = (Function0) databaseScanHint;
        Function0 onDismiss = (Function0) domainWithPort;
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        ConsoleActionsKt.renderKeyboardButton(modifier, selectedBackend, selectBackend, onKeyboard, onDismiss, enabled, $composer, ComposeUtils2.updateChangedFlags(systemBoundary | 1));
        return Unit.INSTANCE;
    }
    // Kind 2 is reachable only through the first constructor; enabled is passed second, after
    // text.
    case 2: {
        String text = (String) domainCommonPrefix;
        DataHolder dataHolder = (DataHolder) payload;
        Modifier2 modifier = (Modifier2) domainPrecondition;
        InvokeFunction3 color = (InvokeFunction3) databaseScanHint;
        Function0 onClick = (Function0) domainWithPort;
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        TextItemComposables.TextItem(text, enabled, dataHolder, modifier, color, onClick, $composer, ComposeUtils2.updateChangedFlags(systemBoundary | 1));
        return Unit.INSTANCE;
    }
    case 3: {
        Modifier2 modifier = (Modifier2) domainCommonPrefix;
        Function0 onClick = (Function0) payload;
        AnimationSpec animationSpec = (AnimationSpec) domainPrecondition;
        QuadLongValue pressInteraction = (QuadLongValue) databaseScanHint;
        androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) domainWithPort;
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        ModifierHelpers.PressableBox(modifier, onClick, enabled, animationSpec, pressInteraction, content, $composer, ComposeUtils2.updateChangedFlags(systemBoundary | 1));
        return Unit.INSTANCE;
    }
    case 4: {
        DailyLesson2 feedbackState = (DailyLesson2) domainCommonPrefix;
        CompletionStats stats = (CompletionStats) payload;
        String isPressed = (String) domainPrecondition;
        Function1 trailingIcon = (Function1) databaseScanHint;
        Modifier2 clickLabel = (Modifier2) domainWithPort;
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        ComposeScreenHelpers.renderCompletionStats(enabled, feedbackState, stats, isPressed, trailingIcon, clickLabel, $composer, ComposeUtils2.updateChangedFlags(systemBoundary | 1));
        return Unit.INSTANCE;
    }
    // Kind 5 is also reachable only through the first constructor; enabled is passed second, after
    // errorText.
    case 5: {
        PermissionsMessage errorText = (PermissionsMessage) domainCommonPrefix;
        Function0 handsFreeTrailingIcon = (Function0) payload;
        Function0 trailingIcon = (Function0) domainPrecondition;
        Function0 supportingText = (Function0) databaseScanHint;
        Modifier2 modifier = (Modifier2) domainWithPort;
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        MutexFactory.PermissionsPrompt(errorText, enabled, handsFreeTrailingIcon, trailingIcon, supportingText, modifier, $composer, ComposeUtils2.updateChangedFlags(systemBoundary | 1));
        return Unit.INSTANCE;
    }
    case 6: {
        TooltipUiState tooltipState = (TooltipUiState) domainCommonPrefix;
        androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) domainWithPort;
        androidx.compose.material3.v label = (androidx.compose.material3.v) payload;
        Modifier2 modifier = (Modifier2) domainPrecondition;
        androidx.compose.runtime.internal.a text = (androidx.compose.runtime.internal.a) databaseScanHint;
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        TooltipComposables.SimpleTooltipBox(tooltipState, content, label, modifier, enabled, text, $composer, ComposeUtils2.updateChangedFlags(systemBoundary | 1));
        return Unit.INSTANCE;
    }
    // Handles kind 7 and any other value outside 0 to 6. Here systemBoundary goes through as a
    // plain argument, and updateChangedFlags always receives 1.
    default: {
        Modifier2 startEmail = (Modifier2) domainCommonPrefix;
        Function0 onGoogleLogin = (Function0) payload;
        Function0 onAppleLogin = (Function0) domainPrecondition;
        Function0 onLoginEmail = (Function0) databaseScanHint;
        Function1 onLoginEmailComposable = (Function1) domainWithPort;
        Composer $composer = (Composer) arg;
        ((Integer) arg2).getClass();
        com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeComposablesKt.CreateAccountContent(startEmail, enabled, onGoogleLogin, onAppleLogin, onLoginEmail, onLoginEmailComposable, this.systemBoundary, $composer, ComposeUtils2.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
    }
}
