/*
 * Wraps one of four composable calls, together with the values it captured, as a two-argument
 * function that a composer can invoke later. Each constructor stores its arguments in the shared
 * Object fields and sets kind to its own number (0 to 3). invoke switches on kind, casts those
 * fields back to the types that constructor took and forwards them to the matching composable,
 * along with the composer passed as the first argument. The second argument of invoke is ignored.
 * The fields change meaning with kind, so a field must be read back in the same role its
 * constructor wrote it in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.rentavo.presentation.features.how_to_say.HowToSayComposablesKt;
import com.rentavo.presentation.features.how_to_say.HowToSayViewModel;
import com.rentavo.presentation.ui.screens.main.league.leagueEndingUi.LeagueEndingDialogViewKt;

public final class ComposableCaptureLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 is the dialog scaffold, 1 is the how-to-say sheet, 2 is the
     * how-to-say content, and any other value (the constructors only ever set 3) is the
     * league-ending dialog.
     */
    public final byte kind;
    public final Object owner;
    public final Object label;
    public final Function0 onAction;
    public final Object extra;
    public final Object extraCallback;
    public final Object modifier;
    public final Object extraState;
    public final Object extraArg;
    /**
     * For kinds 0 to 2 this holds the caller's changed bits, which invoke ORs with 1 before
     * passing them on. For kind 3 it is an ordinary value argument to the league-ending dialog.
     */
    public final int flags;

    /**
     * Kind 2 constructor: it captures the screen state, the main action, four more Function0
     * callbacks, a modifier and options for HowToSayContent.
     */
    public ComposableCaptureLambda(ScreenState owner, Function0 onAction, Function0 label, Function0 extra,
            Function0 extraCallback, Function0 extraState, Modifier2 modifier, ScreenOptions extraArg, int flags) {
        this.kind = (byte) 2;
        this.owner = owner;
        this.onAction = onAction;
        this.label = label;
        this.extra = extra;
        this.extraCallback = extraCallback;
        this.extraState = extraState;
        this.modifier = modifier;
        this.extraArg = extraArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case rebuilds the exact argument order of its target from the fields. Reordering a
        // cast or an argument passes values to the wrong parameters, or throws ClassCastException
        // when the types differ.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) owner;
                Modifier2 modifier2 = (Modifier2) modifier;
                Function2 function = (Function2) extra;
                ShapeSpec shape = (ShapeSpec) extraCallback;
                DialogColors colors = (DialogColors) extraState;
                DialogConfig config = (DialogConfig) extraArg;
                androidx.compose.runtime.internal.a title = (androidx.compose.runtime.internal.a) label;
                UiComposer composer = (UiComposer) obj;
                // Setting bit 0 of the captured flags before updateChanged means a call of 4
                // passes updateChanged(5) and a call of 6 passes updateChanged(7).
                int changed = ComposeFlags.updateChanged(flags | 1);
                DialogScaffold.Content(onAction, content, modifier2, function, shape, colors, config, title, composer,
                        changed);
                return Unit.INSTANCE;
            }
            case 1: {
                HowToSayViewModel viewModel = (HowToSayViewModel) owner;
                ContentState state = (ContentState) label;
                Function1 function = (Function1) extra;
                Function0 function1 = (Function0) extraCallback;
                Modifier2 modifier2 = (Modifier2) modifier;
                ScreenState screenState = (ScreenState) extraState;
                androidx.compose.material3.r sheetState = (androidx.compose.material3.r) extraArg;
                UiComposer composer = (UiComposer) obj;
                int changed = ComposeFlags.updateChanged(flags | 1);
                HowToSayComposablesKt.HowToSaySheet(viewModel, state, onAction, function, function1, modifier2,
                        screenState, sheetState, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ScreenState screenState = (ScreenState) owner;
                Function0 function = (Function0) label;
                Function0 function1 = (Function0) extra;
                Function0 function2 = (Function0) extraCallback;
                Function0 function3 = (Function0) extraState;
                Modifier2 modifier2 = (Modifier2) modifier;
                ScreenOptions options = (ScreenOptions) extraArg;
                UiComposer composer = (UiComposer) obj;
                int changed = ComposeFlags.updateChanged(flags | 1);
                HowToSayComposablesKt.HowToSayContent(screenState, onAction, function, function1, function2,
                        function3, modifier2, options, composer, changed);
                return Unit.INSTANCE;
            }
            // Here modifier and label hold Strings, not a modifier and a label, because the kind 3
            // constructor stores its three String arguments in label, modifier and extra.
            default: {
                LeagueResult result = (LeagueResult) owner;
                String s = (String) label;
                String s1 = (String) modifier;
                String s2 = (String) extra;
                Function0 function = (Function0) extraCallback;
                Function0 function1 = (Function0) extraState;
                DialogConfig config = (DialogConfig) extraArg;
                UiComposer composer = (UiComposer) obj;
                // This branch takes its changed value from the constant 1 rather than from flags,
                // since flags is passed to LeagueEndingDialogView as a plain argument in the fifth
                // position.
                int changed = ComposeFlags.updateChanged(1);
                LeagueEndingDialogViewKt.LeagueEndingDialogView(result, s, s1, s2, flags, onAction, function,
                        function1, config, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 3 constructor. The trailing changed parameter is not stored, so invoke cannot see it.
     */
    public ComposableCaptureLambda(LeagueResult owner, String label, String modifier, String extra, int flags,
            Function0 onAction, Function0 extraCallback, Function0 extraState, DialogConfig extraArg, int changed) {
        this.kind = (byte) 3;
        this.owner = owner;
        this.label = label;
        this.modifier = modifier;
        this.extra = extra;
        this.flags = flags;
        this.onAction = onAction;
        this.extraCallback = extraCallback;
        this.extraState = extraState;
        this.extraArg = extraArg;
    }

    /**
     * Kind 1 constructor: it captures the view model, content state, two callbacks, a Function1, a
     * modifier, the screen state and a sheet state for HowToSaySheet.
     */
    public ComposableCaptureLambda(HowToSayViewModel owner, ContentState label, Function0 onAction, Function1 extra,
            Function0 extraCallback, Modifier2 modifier, ScreenState extraState, androidx.compose.material3.r extraArg,
            int flags) {
        this.kind = (byte) 1;
        this.owner = owner;
        this.label = label;
        this.onAction = onAction;
        this.extra = extra;
        this.extraCallback = extraCallback;
        this.modifier = modifier;
        this.extraState = extraState;
        this.extraArg = extraArg;
        this.flags = flags;
    }

    /**
     * Kind 0 constructor: owner and label both hold composable-lambda instances, which invoke
     * passes as the content and the title of DialogScaffold.Content.
     */
    public ComposableCaptureLambda(Function0 onAction, androidx.compose.runtime.internal.a owner, Modifier2 modifier,
            Function2 extra, ShapeSpec extraCallback, DialogColors extraState, DialogConfig extraArg,
            androidx.compose.runtime.internal.a label, int flags) {
        this.kind = (byte) 0;
        this.onAction = onAction;
        this.owner = owner;
        this.modifier = modifier;
        this.extra = extra;
        this.extraCallback = extraCallback;
        this.extraState = extraState;
        this.extraArg = extraArg;
        this.label = label;
        this.flags = flags;
    }
}
