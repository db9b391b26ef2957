/*
 * Composable lambda with two bodies chosen by kind. Kind 0 draws a text label whose style depends
 * on selected. Any other kind runs an animated-content call driven by selected and wrapped around
 * a ContentLambda. Both bodies apply the same skip test to the changed flags and return Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public final class SwitchingTextLambda implements TriFunction {
    public final byte kind;
    public final Object label;
    public final long textSize;
    public final boolean selected;

    /**
     * Kind 0: label holds the text, and textSize is the font size passed to TextComponents.text.
     */
    public SwitchingTextLambda(String text, long fontSize, boolean isSelected) {
        this.kind = 0;
        this.label = text;
        this.textSize = fontSize;
        this.selected = isSelected;
    }

    /**
     * Kind 1: label holds a ContentLabel, which is handed to ContentLambda together with textSize.
     */
    public SwitchingTextLambda(boolean selected, long textSize, ContentLabel text) {
        this.kind = 1;
        this.selected = selected;
        this.textSize = textSize;
        this.label = text;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedFlags) {
        byte kind = this.kind;
        Object label = this.label;
        boolean selected = this.selected;
        switch (kind) {
            case 0:
                {
                    String text = (String) label;
                    ContentScope contentScope = (ContentScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedFlags;
                    contentScope.getClass();
                    // shouldRun is false only when bits 0 and 4 of the flags equal 16; flags of 16
                    // give false, while 17 and 0 give true. shouldExecute also receives the force
                    // bit.
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        TextStyle2 textStyle;
                        // Selected labels use the bold button style and the others the normal one.
                        // Each branch opens its own replaceable group, so the composer can tell
                        // them apart when selected flips.
                        if (selected) {
                            composerImpl.startReplaceableGroup(-361562765);
                            textStyle = ((TypographyStore) composerImpl.consume(CodecHolder.CODEC)).defaultButtonBoldRobotoText;
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceableGroup(-361459535);
                            textStyle = ((TypographyStore) composerImpl.consume(CodecHolder.CODEC)).defaultButtonNormalRobotoText;
                            composerImpl.end(false);
                        }
                        // The style comes from the TypographyStore read through the
                        // CodecHolder.CODEC composition local, and textSize overrides its font
                        // size.
                        TextComponents.text(text, null, this.textSize, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131066);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ContentLabel contentLabel = (ContentLabel) label;
                    ColumnContentScope columnScope = (ColumnContentScope) receiver;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedFlags;
                    columnScope.getClass();
                    boolean shouldRun = (intValue & 0x11) != 16;
                    int forceFlag = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                        // selected is the first argument to androidx.compose.animation.a.j, with a
                        // tween of 100 ms, no delay and FastOutSlowIn easing. The content is
                        // created through rememberComposableLambda, so the same lambda instance is
                        // kept across recompositions.
                        androidx.compose.animation.a.j(selected, null, AnimationSpecKt.tween(100, 0, EasingKt.getFastOutSlowInEasing()), null,
                                ComposableLambdaKt.rememberComposableLambda(1593994154, true, new ContentLambda(this.textSize, contentLabel, (byte) 1), composerImpl, 54), composerImpl, 24960);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
