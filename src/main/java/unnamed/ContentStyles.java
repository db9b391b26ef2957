/*
 * Supplies a theme to composable content. renderContent publishes colors, motion scheme, shapes,
 * typography, a fresh indication spec and selection colors derived from the primary color as
 * composition locals, then runs content inside them. renderContentWithDefaults takes shapes and
 * typography from the current locals and the motion scheme from defaultStyle, then delegates to
 * renderContent. Both follow the Compose restart-group pattern: they build a change mask from the
 * caller's flags, skip when every argument is unchanged, and register a lambda so the composer can
 * rerun them with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentStyles {
    /**
     * Composition local for the motion scheme: renderContent provides a new value for it and
     * renderContentWithDefaults reads the current one.
     */
    public static final Codec defaultStyle;

    static {
        kotlin.a.b(new ValueFactory((byte) 23));
        defaultStyle = new Codec(new ValueFactory((byte) 24), (byte) 1);
    }

    public static final void renderContent(ThemeColors colors, MotionSchemeTokens motionScheme, Shapes shapeScheme, Typography typographyScheme, androidx.compose.runtime.internal.a content, Composer composer, int i) {
        int i2;
        ComposerImpl p = (ComposerImpl) composer;
        p.startRestartGroup(904511636);
        // Each argument owns a 3-bit group in the flags; when the caller left it at 0 the composer
        // compares it. Colors use 4 for changed and 2 for same, and each later argument repeats
        // the pattern shifted left by 3 bits.
        if ((i & 6) == 0) {
            i2 = (p.changed(colors) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= p.changed(motionScheme) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= p.changed(shapeScheme) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= p.changed(typographyScheme) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= p.changedInstance(content) ? 16384 : 8192;
        }
        // 9362 is the sum of every argument's same bit (2+16+128+1024+8192) and 9363 adds bit 0,
        // so the body may be skipped only when all five arguments are the same and bit 0 is clear.
        if (p.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            p.startDefaults();
            if ((i & 1) != 0 && !p.getDefaultsInvalid()) {
                p.skipToGroupEnd();
            }
            p.endDefaults();
            IndicationSpec animationSpec = IndicationFactory.create(0.0f, 7, 0L, false);
            long color = colors.primary;
            boolean colorChanged = p.changedLong(color);
            Object remembered = p.rememberedValue();
            // Selection colors are rebuilt only when the primary color changes or nothing is
            // remembered yet; the second color comes from ColorValue2.copy applied to the primary
            // with 0.4.
            if (colorChanged || remembered == ComposerEmpty.marker) {
                remembered = new SelectionColors(color, ColorValue2.copy(color, 0.4f, 0.0f, 0.0f, 0.0f, 14));
                p.updateRememberedValue(remembered);
            }
            SelectionColors selectionColors = (SelectionColors) remembered;
            CompositionLocalProvider.provide(new ProvidedLocal[]{ColorLocals.local.provides(colors), defaultStyle.provides(motionScheme), IndicationLocals.local.provides(animationSpec), ShapeTokenResolver.shapeProvider.provides(shapeScheme), SelectionColorLocals.local.provides(selectionColors), TypographyLocals.local.provides(typographyScheme)}, ComposableLambdaKt.composableLambda(p, -1750539308, true, new ScreenContentLambda7(typographyScheme, content, (byte) 8)), p, 56);
        } else {
            p.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed; otherwise the lambda keeps the
        // caller's original flags i so a rerun starts from the same state.
        RestartScope scope = p.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(colors, motionScheme, shapeScheme, typographyScheme, content, i, (byte) 7);
        }
    }

    /**
     * Renders content with the ambient shapes and typography, comparing only colors and content.
     */
    public static final void renderContentWithDefaults(ThemeColors colors, Shapes shapes, Typography typography, androidx.compose.runtime.internal.a content, Composer composer, int i) {
        int i2;
        ComposerImpl p = (ComposerImpl) composer;
        p.startRestartGroup(-449719819);
        // 144 (16+128) marks shapes and typography as unchanged, because their values come from
        // locals below. Only colors and content are compared.
        i2 = i | 144 | (p.changedInstance(content) ? 2048 : 1024);
        // Colors are compared only when the caller has not already decided their group.
        if ((i & 6) == 0) {
            i2 |= p.changed(colors) ? 4 : 2;
        }
        // 1171 is bit 0 plus the same bits of colors, shapes, typography and content
        // (2+16+128+1024); since 144 already marks shapes and typography as same, only colors and
        // content decide whether the body runs.
        if (p.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            p.startDefaults();
            if ((i & 1) != 0 && !p.getDefaultsInvalid()) {
                p.skipToGroupEnd();
            } else {
                // On first composition or invalid defaults, the passed shapes and typography are
                // replaced by the current locals; the passed values survive only on the skip path.
                shapes = (Shapes) p.consume(ShapeTokenResolver.shapeProvider);
                typography = (Typography) p.consume(TypographyLocals.local);
            }
            // -1009 clears bits 4-9, the shapes and typography groups, because those values were
            // just replaced.
            i2 &= -1009;
            p.endDefaults();
            // Shifting by 3 moves content's group from bits 10-12 to bits 13-15, where
            // renderContent expects it. Colors' group (14) is passed through so renderContent does
            // not compare colors again.
            renderContent(colors, (MotionSchemeTokens) p.consume(defaultStyle), shapes, typography, content, p, (i2 & 14) | ((i2 << 3) & 57344));
        } else {
            p.skipToGroupEnd();
        }
        // The restart lambda captures the passed shapes and typography, not the consumed ones, so
        // a rerun reads the locals again.
        RestartScope scope = p.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableLambda4(colors, shapes, typography, content, i, (byte) 10);
        }
    }
}
