/*
 * Two composable bodies share this class, selected by kind, which each constructor fixes. Kind 0
 * draws a glow background from a selection source, a modifier and a long. Kind 1 renders an email
 * text field bound to a state holder and a change callback. first and second are stored as Object
 * and cast back to what the matching constructor put there.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are ever assigned, so default is the kind 1 path.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils2.changedFlags(1);
                GlowUtilsKt.drawGlowBackground((SelectionOffsetSource) this.first, (Modifier2) this.second, this.seed, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same skip rule as other composable bodies: the group runs unless the two low
                // flag bits equal 2.
                if (((ComposerImpl) composer2).shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    Codec codec = CodecHolder.CODEC;
                    // Both text styles are read from the typography provided in the composition
                    // under CodecHolder.CODEC.
                    TextStyle textStyle = ((CustomTypography) ((ComposerImpl) composer2).consume(codec)).defaultPrimaryLightNormalRobotoText;
                    TextStyle textStyle2 = ((CustomTypography) ((ComposerImpl) composer2).consume(codec)).defaultSecondaryNormalRobotoText;
                    // The wrapped callback is cached per Function1 instance and rebuilt only when
                    // that instance changes or nothing is stored yet.
                    boolean changed = ((ComposerImpl) composer2).changed((Function1) this.second);
                    Object remembered = ((ComposerImpl) composer2).rememberedValue();
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new ActionLambda((Function1) this.second, (byte) 3);
                        ((ComposerImpl) composer2).updateRememberedValue(remembered);
                    }
                    // seed fills the long slot of the text field. Only the bottom padding value is
                    // nonzero, and the trailing integers are fixed flag masks passed as given.
                    AbstractValueEncoder.AppTextField(textStyle, textStyle2, com.rentavo.app.R.string.authorization_email_hint, false, (StateHolder6) this.first, (Function1) remembered, AppHelpers.paddingOrDefault(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 16.0f, 7), null, false, false, 0, null, this.seed, 0L, null, null, null, (Composer) composer2, 1575936, 0, 126848);
                } else {
                    ((ComposerImpl) composer2).skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final byte kind;
    public final Object first;
    public final Object second;
    public final long seed;

    public ComposableLambda(SelectionOffsetSource selectionOffsetSource, Modifier2 modifier2, long j, int i) {
        this.kind = 0;
        this.first = selectionOffsetSource;
        this.second = modifier2;
        this.seed = j;
    }

    public ComposableLambda(StateHolder6 stateHolder6, Function1 function1, long j) {
        this.kind = 1;
        this.first = stateHolder6;
        this.second = function1;
        this.seed = j;
    }
}
