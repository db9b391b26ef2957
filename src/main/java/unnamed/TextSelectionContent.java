/*
 * Composable adapter that builds a text field's inner content and hands it to an outer content
 * lambda. It captures field state, style, modifiers and callbacks. invoke builds a
 * TextSelectionInnerContent from every captured value except $content, remembers it as a
 * composable lambda and calls $content with that lambda, so $content decides where the inner field
 * is placed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextSelectionContent implements Function2 {
    public final ComposableContentLambda $content;
    public final TextLayoutState $hoverInteraction;
    public final TextStyle $imeActions;
    public final boolean $enabled;
    public final int $maxLines;
    public final TextFieldShape $shape;
    public final TextFieldValueState $interactionSource;
    public final FocusRequesterHolder $focusRequester;
    public final Modifier $modifier;
    public final Modifier $startHandleDragObserver;
    public final Modifier $endHandleDragObserver;
    public final Modifier $focusModifier;
    public final androidx.compose.foundation.relocation.a $bringIntoViewRequesterModifier;
    public final androidx.compose.foundation.text.selection.f $adapter;
    public final boolean $readOnly;
    public final Function1 $scrollBehavior;
    public final TextLayoutLookup $complexScriptAdapter;
    public final Density2 $onTextLayout;

    public TextSelectionContent(ComposableContentLambda content, TextLayoutState hoverInteraction, TextStyle imeActions, int enabled, int maxLines, TextFieldShape shape, TextFieldValueState interactionSource, FocusRequesterHolder focusRequester, Modifier modifier, Modifier startHandleDragObserver, Modifier endHandleDragObserver, Modifier focusModifier, androidx.compose.foundation.relocation.a bringIntoViewRequesterModifier, androidx.compose.foundation.text.selection.f adapter, boolean readOnly, Function1 scrollBehavior, TextLayoutLookup complexScriptAdapter, Density2 onTextLayout) {
        this.$content = content;
        this.$hoverInteraction = hoverInteraction;
        this.$imeActions = imeActions;
        // Any nonzero int means enabled; invoke converts the flag back to 1 or 0 when it builds
        // the inner content.
        this.$enabled = enabled != 0;
        this.$maxLines = maxLines;
        this.$shape = shape;
        this.$interactionSource = interactionSource;
        this.$focusRequester = focusRequester;
        this.$modifier = modifier;
        this.$startHandleDragObserver = startHandleDragObserver;
        this.$endHandleDragObserver = endHandleDragObserver;
        this.$focusModifier = focusModifier;
        this.$bringIntoViewRequesterModifier = bringIntoViewRequesterModifier;
        this.$adapter = adapter;
        this.$readOnly = readOnly;
        this.$scrollBehavior = scrollBehavior;
        this.$complexScriptAdapter = complexScriptAdapter;
        this.$onTextLayout = onTextLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean shouldRun = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute is false, $content is not called and the group keeps its earlier
        // output.
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // Remembered under a fixed key in this composer, so the lambda given to $content is
            // kept across recompositions rather than built anew each time.
            androidx.compose.runtime.internal.a innerContent = ComposableLambdas.rememberLambda(-44346382, new TextSelectionInnerContent(this.$hoverInteraction, this.$imeActions, this.$enabled ? 1 : 0, this.$maxLines, this.$shape, this.$interactionSource, this.$focusRequester, this.$modifier, this.$startHandleDragObserver, this.$endHandleDragObserver, this.$focusModifier, this.$bringIntoViewRequesterModifier, this.$adapter, this.$readOnly, this.$scrollBehavior, this.$complexScriptAdapter, this.$onTextLayout), composerImpl);
            Integer changedFlags = 6;
            this.$content.invoke(innerContent, composerImpl, changedFlags);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
