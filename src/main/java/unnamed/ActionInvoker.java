/*
 * Captures every argument of one AbstractValueEncoder.StyledTextField call so that the call can be
 * replayed later as a two-argument function. The constructor stores the values once. Each invoke
 * casts its first argument to a Composer, forwards all stored values plus recomputed flag words to
 * StyledTextField, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final TextStyle source;
    public final TextStyle target;
    public final int keyboardType;
    public final boolean singleLine;
    public final StateHolder6 policy;
    public final Function1 onResult;
    public final Modifier2 modifier;
    public final TextFieldConfig options;
    public final boolean enabled;
    public final boolean readOnly;
    public final byte mode;
    public final Integer maxLength;
    public final long textColor;
    public final long cursorColor;
    public final String tag;
    public final BoxScope scope;
    public final TextStyle labelStyle;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public ActionInvoker(TextStyle source, TextStyle target, int keyboardType, boolean singleLine, StateHolder6 policy, Function1 onResult, Modifier2 modifier, TextFieldConfig options, boolean enabled, boolean readOnly, int mode, Integer maxLength, long textColor, long cursorColor, String tag, BoxScope scope, TextStyle labelStyle, int changed, int changed1, int defaultFlags) {
        this.source = source;
        this.target = target;
        this.keyboardType = keyboardType;
        this.singleLine = singleLine;
        this.policy = policy;
        this.onResult = onResult;
        this.modifier = modifier;
        this.options = options;
        this.enabled = enabled;
        this.readOnly = readOnly;
        // The int mode is narrowed to a byte, so values outside -128..127 wrap around; for
        // example, 200 is stored as -56, and that is the value StyledTextField receives.
        this.mode = (byte) mode;
        this.maxLength = maxLength;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.tag = tag;
        this.scope = scope;
        this.labelStyle = labelStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The first flag word has its lowest bit forced on before it is normalized, while changed1
        // is normalized unchanged and defaultFlags is passed exactly as stored.
        int i = ComposeUtils2.normalizeFlags(this.changed | 1);
        int i2 = ComposeUtils2.normalizeFlags(this.changed1);
        AbstractValueEncoder.StyledTextField(this.source, this.target, this.keyboardType, this.singleLine, this.policy, this.onResult, this.modifier, this.options, this.enabled, this.readOnly, this.mode, this.maxLength, this.textColor, this.cursorColor, this.tag, this.scope, this.labelStyle, composer, i, i2, this.defaultFlags);
        // Function2 must return an object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
