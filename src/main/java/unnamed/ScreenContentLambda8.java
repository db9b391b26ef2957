/*
 * Replays one ComposeUtils2.TextFieldContent call. The constructor captures its arguments, and
 * invoke passes them back with the composer taken from its first argument, ignoring the second.
 * The three trailing ints are re-encoded by updateChangedFlags into the change words, the first
 * with bit 0 set, and invoke returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda8 implements Function2 {
    public final TextFieldValueState state;
    public final Function1 onValueChange;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final StyleSpec colors;
    public final ShapeConfig shape;
    public final TextFieldConfig textStyle;
    public final InteractionSourceHolder interactionSource;
    public final int elevation;
    public final boolean singleLine;
    public final AnimationConfig contentPadding;
    public final PlaceholderLambda placeholder;
    public final int flags;
    public final int minLines;
    public final int maxLines;

    public ScreenContentLambda8(TextFieldValueState state, Function1 onValueChange, Modifier2 modifier, boolean enabled, StyleSpec colors, ShapeConfig shape, TextFieldConfig textStyle, InteractionSourceHolder interactionSource, int elevation, int singleLine, AnimationConfig contentPadding, PlaceholderLambda placeholder, int flags, int minLines, int maxLines) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.elevation = elevation;
        // singleLine arrives as an int and is kept as a boolean, so any nonzero value counts as
        // true. invoke turns it back into 1 or 0, so an incoming 5 is replayed as 1.
        this.singleLine = singleLine != 0;
        this.contentPadding = contentPadding;
        this.placeholder = placeholder;
        this.flags = flags;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerHandle q = (ComposerHandle) composer;
        // Setting bit 0 follows the restart convention seen in FlowLayoutComposables, whose skip
        // masks include that bit, so the replayed body is not skipped for lack of changed
        // arguments.
        int changedFlags1 = ComposeUtils2.updateChangedFlags(flags | 1);
        int changedFlags2 = ComposeUtils2.updateChangedFlags(minLines);
        int changedFlags3 = ComposeUtils2.updateChangedFlags(maxLines);
        ComposeUtils2.TextFieldContent(state, onValueChange, modifier, enabled, colors, shape, textStyle, interactionSource, elevation, singleLine ? 1 : 0, contentPadding, placeholder, q, changedFlags1, changedFlags2, changedFlags3);
        return Unit.INSTANCE;
    }
}
