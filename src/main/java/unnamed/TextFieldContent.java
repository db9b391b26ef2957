/*
 * Captures every argument of one call to androidx.compose.material3.internal.b.a and replays that
 * call each time it is invoked with a composer. The stored fields are passed in declaration order,
 * followed by the composer and the two flag words.
 */
package unnamed;

import androidx.compose.material3.internal.TextFieldType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final TextFieldType textFieldType;
    public final CharSequence value;
    public final Function2 label;
    public final LabelPlacement placement;
    public final SlotContent leading;
    public final Function2 visualTransformation;
    public final Function2 trailing;
    public final boolean enabled;
    public final boolean singleLine;
    public final boolean readOnly;
    public final InteractionSourceRef interactionSource;
    public final FieldColorScheme colors;
    public final ContainerScope boxScope;
    public final Function2 content;
    /**
     * changed gets bit 0 set before it goes through ComposeUtils2.updateChangedFlags; changed1
     * goes through with no added bits.
     */
    public final int changed;
    public final int changed1;

    public TextFieldContent(TextFieldType textFieldType, CharSequence value, Function2 label, LabelPlacement placement, SlotContent leading, Function2 visualTransformation, Function2 trailing, boolean enabled, boolean singleLine, boolean readOnly, InteractionSourceRef interactionSource, FieldColorScheme colors, ContainerScope boxScope, Function2 content, int changed, int changed1) {
        this.textFieldType = textFieldType;
        this.value = value;
        this.label = label;
        this.placement = placement;
        this.leading = leading;
        this.visualTransformation = visualTransformation;
        this.trailing = trailing;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.boxScope = boxScope;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposeContext; any other type fails here with
        // ClassCastException.
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The integer second argument is only cast and null-checked above; its value is never
        // forwarded.
        androidx.compose.material3.internal.b.a(this.textFieldType, this.value, this.label, this.placement, this.leading, this.visualTransformation, this.trailing, this.enabled, this.singleLine, this.readOnly, this.interactionSource, this.colors, this.boxScope, this.content, composer, ComposeUtils2.updateChangedFlags(this.changed | 1), ComposeUtils2.updateChangedFlags(this.changed1));
        // Returns Unit whatever the replayed call did.
        return Unit.INSTANCE;
    }
}
