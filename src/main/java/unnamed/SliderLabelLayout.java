/*
 * Draws a slider-like track inside a BoxWithConstraints scope. It shows a TrackLine in
 * containerColor, then a ValueMarker fed by lambdas for the box's max width, max height and
 * current value. Two icons sized by labelGap are aligned to the top start and top end. Each icon
 * is tinted with the color of the GradientStop its state holder currently holds. All fields are
 * set once in the constructor and only read in invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SliderLabelLayout implements TriFunction {
    public final long containerColor;
    public final float strokeWidth;
    public final StateHolder6 valueState;
    public final long labelColor;
    public final float labelGap;
    public final ButtonState startLabel;
    public final ButtonState endLabel;
    public final StateHolder6 startColor;
    public final StateHolder6 endColor;

    public SliderLabelLayout(long containerColor, float strokeWidth, StateHolder6 valueState, long labelColor, 
                             float labelGap, ButtonState startLabel, ButtonState endLabel, 
                             StateHolder6 startColor, StateHolder6 endColor) {
        this.containerColor = containerColor;
        this.strokeWidth = strokeWidth;
        this.valueState = valueState;
        this.labelColor = labelColor;
        this.labelGap = labelGap;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedIndicator) {
        BoxWithConstraintsScope constraintScope = (BoxWithConstraintsScope) scope;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int changed = (Integer) changedIndicator;
        constraintScope.getClass();
        
        // Asks the composer about the scope only when the caller left the scope's bits clear; 4
        // marks a change and 2 marks none.
        if ((changed & 6) == 0) {
            changed |= composerImpl.changed(constraintScope) ? 4 : 2;
        }
        // With bits 2 and 16 set and bit 0 clear, (changed & 19) == 18 holds and the whole body is
        // skipped.
        if (!composerImpl.shouldExecute(changed & 1, (changed & 19) != 18)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        
        float maxWidth = constraintScope.getMaxWidth();
        float maxHeight = constraintScope.getMaxHeight();
        
        SliderParts.TrackLine(this.containerColor, null, this.strokeWidth, null, composerImpl, 0);
        
        // Each of the three remembered Function0s is rebuilt only when its input changes.
        // ValueMarker thus receives the same instances across recompositions with equal width,
        // height and state. Remembered slots are read in call order, so these three reads must
        // keep their order.
        boolean changedWidth = composerImpl.changed(maxWidth);
        Object dummyWidth = composerImpl.rememberedValue();
        if (changedWidth || dummyWidth == ComposerEmptyMarker.EMPTY) {
            dummyWidth = new FloatFactory(maxWidth, (byte) 0);
            composerImpl.updateRememberedValue(dummyWidth);
        }
        Function0 widthFunc = (Function0) dummyWidth;
        
        boolean changedHeight = composerImpl.changed(maxHeight);
        Object dummyHeight = composerImpl.rememberedValue();
        if (changedHeight || dummyHeight == ComposerEmptyMarker.EMPTY) {
            dummyHeight = new FloatFactory(maxHeight, (byte) 1);
            composerImpl.updateRememberedValue(dummyHeight);
        }
        Function0 heightFunc = (Function0) dummyHeight;
        
        boolean changedVal = composerImpl.changed(this.valueState);
        Object dummyVal = composerImpl.rememberedValue();
        if (changedVal || dummyVal == ComposerEmptyMarker.EMPTY) {
            dummyVal = new StateValueFunction(this.valueState, (byte) 4);
            composerImpl.updateRememberedValue(dummyVal);
        }
        Function0 valFunc = (Function0) dummyVal;
        
        SliderParts.ValueMarker(widthFunc, heightFunc, valFunc, this.labelColor, composerImpl, 0);
        
        // Centers the icon against the box height: maxHeight 48 and labelGap 24 give 12. A
        // labelGap larger than maxHeight would make this negative, so it is clamped to 0.
        float offset = (maxHeight / 2.0f) - (this.labelGap / 2.0f);
        if (offset < 0.0f) offset = 0.0f;
        
        long startVal = ((GradientStop) this.startColor.getValue()).color;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        
        // The start icon takes the offset in the first padding position and the end icon in the
        // third, each aligned to its own top corner.
        Modifier2 startModifier = constraintScope.align(
            SizeKt.size(AppHelpers.paddingOrDefault(modifier, offset, 0.0f, 0.0f, 0.0f, 14), this.labelGap), 
            AlignmentConstants.TopStart
        );
        IconComposables.Icon(this.startLabel, null, startModifier, startVal, composerImpl, 48, 0);
        
        long endVal = ((GradientStop) this.endColor.getValue()).color;
        Modifier2 endModifier = constraintScope.align(
            SizeKt.size(AppHelpers.paddingOrDefault(modifier, 0.0f, 0.0f, offset, 0.0f, 11), this.labelGap), 
            AlignmentConstants.TopEnd
        );
        IconComposables.Icon(this.endLabel, null, endModifier, endVal, composerImpl, 48, 0);
        
        return Unit.INSTANCE;
    }
}
