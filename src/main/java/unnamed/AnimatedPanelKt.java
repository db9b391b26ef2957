/*
 * Builds three composables and one drawing helper. PanelContent draws a clickable box through a
 * remembered path and a draw lambda keyed on an animated value. ToggleContent passes a key, an
 * offset and colors to Switch.INSTANCE.Indicator. SheetContent wraps caller content in
 * AppUtils6.PullRefreshBox. Each composable opens a restart group and builds a change mask from
 * its arguments. It then either runs its body or skips to the group end, and finally stores a
 * restarter holding the same arguments. drawArrowIndicator strokes a small arrow placed relative
 * to given bounds on a rotated, restored canvas.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AnimatedPanelKt {
    /**
     * A 300 ms tween with zero delay and ColorSpace2.defaultEasing. PanelContent passes it with
     * the target value to build the holder its draw lambda reads.
     */
    public static final EntryFactory animationSpec;
    public static final float defaultPanelWidth;

    static {
        defaultPanelWidth = 21.0f;
        animationSpec = MiscHelpers.tween(300, 0, ColorSpace2.defaultEasing, 2);
    }

    public static final void PanelContent(final Function0 onClick, final long backgroundColor, 
                                          final Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-169081818);
        
        // Each parameter gets its own bits: onClick adds 4 when changed and 2 when not, and
        // backgroundColor adds 32 or 16. With changed = 0 and both unchanged, the mask is 18, so
        // (18 & 19) == 18 and shouldExecute is told nothing changed. A changed argument or a set
        // bit 0 makes the body run.
        int flags = changed | (composerImpl.changedInstance(onClick) ? 4 : 2) | (composerImpl.changed(backgroundColor) ? 32 : 16);
        if (composerImpl.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // The path is built once with fill type 1 while the slot is EMPTY, then reused across
            // recompositions; nothing keys it, so it is never rebuilt.
            Object pathState = composerImpl.rememberedValue();
            if (pathState == ComposerEmptyMarker.EMPTY) {
                AndroidPath path = PathFactory.create();
                path.setFillType(1);
                pathState = path;
                composerImpl.updateRememberedValue(pathState);
            }
            AndroidPath clickablePath = (AndroidPath) pathState;
            
            // Created only on the first composition from the first onClick seen; a later onClick
            // does not rebuild this lazy holder.
            Object clickableInteraction = composerImpl.rememberedValue();
            if (clickableInteraction == ComposerEmptyMarker.EMPTY) {
                clickableInteraction = ThreadLocalStores.lazyValue(new SwitchingFunction0(onClick, (byte) 24));
                composerImpl.updateRememberedValue(clickableInteraction);
            }
            
            float animatedVal = ((Number) ((StateHolder6) clickableInteraction).getValue()).floatValue();
            StateHolder6 animState = androidx.compose.animation.core.b.b(animatedVal, animationSpec, "", null, composerImpl, 3120, 20);
            
            // (flags & 14) == 4 means the onClick slot reported a change, which forces a new click
            // handler.
            boolean changedOnClick = (flags & 14) == 4;
            Object rememberedOnClick = composerImpl.rememberedValue();
            if (changedOnClick || rememberedOnClick == ComposerEmptyMarker.EMPTY) {
                rememberedOnClick = new MultiActionFunction1(onClick, (byte) 13);
                composerImpl.updateRememberedValue(rememberedOnClick);
            }
            
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 sizeMod = SizeKt.size(ClickableModifiers.clickable(modifier, true, (Function1) rememberedOnClick), defaultPanelWidth);
            
            // The draw lambda is rebuilt when the animated holder, onClick, backgroundColor (flags
            // & 112 == 32) or the path instance changes, so it never draws with stale inputs.
            boolean changedState = composerImpl.changed(animState) | ((flags & 14) == 4) | ((flags & 112) == 32) | composerImpl.changedInstance(clickablePath);
            Object rememberedAnim = composerImpl.rememberedValue();
            if (changedState || rememberedAnim == ComposerEmptyMarker.EMPTY) {
                rememberedAnim = new PanelDrawLambda(onClick, animState, backgroundColor, clickablePath, (byte) 2);
                composerImpl.updateRememberedValue(rememberedAnim);
            }
            
            ColorUtils.ContentBox(0, composerImpl, sizeMod, (Function1) rememberedAnim);
        } else {
            composerImpl.skipToGroupEnd();
        }
        
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new PanelContentRestarter(onClick, backgroundColor, changed);
        }
    }

    public static final void ToggleContent(AbstractFuture0 offset, boolean key, Modifier2 modifier, 
                                           long defaultCheckedColor, long defaultUncheckedColor, 
                                           Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-477915022);
        
        // 9216 is 1024 | 8192, marking both color slots as unchanged in advance. The skip check
        // compares against 9362 = 2 | 16 | 128 | 1024 | 8192. The body is therefore skipped only
        // when all five slots carry their unchanged bit and bit 0 is clear.
        int flags = changed | (composerImpl.changed(offset) ? 4 : 2) | (composerImpl.changed(key) ? 32 : 16) | 
                               (composerImpl.changed(modifier) ? 256 : 128) | 9216;
        int gapInt = flags & ~0xfc00;
        
        if (composerImpl.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            composerImpl.startDefaults();
            // If bit 0 of the caller's mask is set while the composer is not skipping, the
            // defaults group is skipped and the passed colors stay. Otherwise both colors are
            // replaced by the ColorKt defaults, whatever the caller passed.
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                defaultCheckedColor = ColorKt.defaultContainerColor;
                defaultUncheckedColor = ColorKt.defaultContentColor;
            }
            int flags2 = gapInt;
            composerImpl.endDefaults();
            
            androidx.compose.runtime.internal.a content = ComposableLambdaKt.rememberComposableLambda(-1777168149, true, new SwitchingTextLambda(key, defaultUncheckedColor, offset), composerImpl, 54);
            Switch.INSTANCE.Indicator(offset, key, modifier, 0.0f, null, defaultCheckedColor, 0.0f, content, composerImpl, (flags2 & 14) | 0xd80000 | (flags2 & 112) | (flags2 & 896), 24);
        } else {
            composerImpl.skipToGroupEnd();
        }
        
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ToggleContentRestarter(offset, key, modifier, defaultCheckedColor, defaultUncheckedColor, changed);
        }
    }

    public static final void SheetContent(int changed, Composer composer, Modifier2 modifier, androidx.compose.runtime.internal.a content, Function0 onPullRefresh, boolean isRefreshing) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1800389744);
        
        int compositeKeyHash = changed | 0x30 | (composerImpl.changed(isRefreshing) ? 4 : 2) | (composerImpl.changedInstance(onPullRefresh) ? 256 : 128);
        if (composerImpl.shouldExecute(compositeKeyHash & 1, (compositeKeyHash & 1171) != 1170)) {
            AbstractFuture0 state = AppUtils6.rememberRetainedState(composerImpl);
            androidx.compose.runtime.internal.a indicator = ComposableLambdaKt.rememberComposableLambda(-2078849225, true, new RefreshIndicatorLambda(state, isRefreshing, (byte) 3), composerImpl, 54);
            
            androidx.compose.runtime.internal.a listContent = ComposableLambdaKt.rememberComposableLambda(1464568918, true, new ActionLambda5(content, (byte) 1), composerImpl, 54);
            ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
            // The box receives ModifierCompanion.INSTANCE rather than the modifier argument.
            // (compositeKeyHash >> 3) & 0x70 moves onPullRefresh's bits into the next slot, so 256
            // becomes 32 and 128 becomes 16. Meanwhile & 0xE forwards isRefreshing's bits as they
            // are.
            AppUtils6.PullRefreshBox(isRefreshing, onPullRefresh, defaultModifier, state, null, indicator, listContent, composerImpl, (compositeKeyHash & 0xE) | 0x1B0000 | ((compositeKeyHash >> 3) & 0x70) | 384);
            // Because of this reassignment, a restart after an executed body reruns with
            // ModifierCompanion.INSTANCE as its modifier.
            modifier = defaultModifier;
        } else {
            composerImpl.skipToGroupEnd();
        }
        
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new SheetContentRestarter(isRefreshing, modifier, onPullRefresh, content, changed);
        }
    }

    /**
     * Reuses the caller's path: reset clears it, then a triangle is traced through (0, 0), (w/2,
     * h) and (w, 0). Here w = toPx(10) × friction and h = toPx(5) × friction. With friction 1 and
     * toPx doubling, the arrow is 20 wide and 10 tall.
     */
    public static final void drawArrowIndicator(DrawScope drawScope, AndroidPath path, Offset2 bounds, long color, float alpha, FlingDecayAnimation translation) {
        path.reset();
        path.moveTo(0.0f, 0.0f);
        float arrowWidth = (drawScope.toPx(10.0f) * translation.friction) / 2.0f;
        path.lineTo(arrowWidth, drawScope.toPx(5.0f) * translation.friction);
        float arrowHeight = drawScope.toPx(10.0f) * translation.friction;
        path.lineTo(arrowHeight, 0.0f);
        
        float shortestSide = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top);
        float arrowWidthIndent = (drawScope.toPx(10.0f) * translation.friction) / 2.0f;
        
        // Packs x into the high 32 bits and y into the low 32 bits, the same layout anchorOffset
        // is unpacked from. x centers the arrow on half the shorter side, and y lifts it by
        // toPx(3).
        float mx = (Float.intBitsToFloat((int) (bounds.anchorOffset() >> 32)) + (shortestSide / 2.0f)) - arrowWidthIndent;
        float my = Float.intBitsToFloat((int) (bounds.anchorOffset() & 0xFFFFFFFFL)) - drawScope.toPx(3.0f);
        long m = ((long) Float.floatToRawIntBits(mx) << 32) | ((long) Float.floatToRawIntBits(my) & 0xFFFFFFFFL);
        path.transform(m);
        
        float rotation = translation.initialVelocity - drawScope.toPx(3.0f);
        long size = drawScope.getSize();
        VariantHolder drawContext = drawScope.getDrawContext();
        long canvasSize = drawContext.getPosition();
        // The canvas is saved before rotating and restored in finally, so the rotation does not
        // outlive this draw even if drawPath throws.
        drawContext.getTimeline().save();
        try {
            ((ViewModelProvider) drawContext.primary).rotate(size, rotation);
            DrawScope.drawPath(drawScope, path, color, alpha, new StrokeStyle(drawScope.toPx(3.0f), 0.0f, 0, 0, null, 30), 48);
        } finally {
            StringBuilderHelper.restoreCanvas(drawContext, canvasSize);
        }
    }
}
