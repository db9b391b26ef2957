/*
 * Provides a default maximum size of 200 and a composable helper that remembers an InsetPadding
 * sized from the current screen density.
 */
package unnamed;

public abstract class SpacingDefaults {
    public static final float defaultMaxSize;

    static {
        SizeMath.pack(16.0f, 8.0f);
        defaultMaxSize = 200.0f;
    }

    public static InsetPadding rememberInsetPadding(UiComposer composer) {
        InsetValues insetValues = PaddingHolder.DEFAULT;
        CompositionKey densityKey = androidx.compose.ui.platform.o.h;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The padding is 4 dp converted to pixels with the density read from the composition. A
        // new InsetPadding is built only when that pixel value has changed or the slot is still
        // empty; otherwise the remembered one is reused.
        int padding = ((ScreenDensity) composerImpl.consume(densityKey)).toPixels(4.0f);
        boolean changed = composerImpl.changed(padding);
        Object remembered = composerImpl.nextSlot();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new InsetPadding(padding);
            composerImpl.updateSlot(remembered);
        }
        return (InsetPadding) remembered;
    }
}
