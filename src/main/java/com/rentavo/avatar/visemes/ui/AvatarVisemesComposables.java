/*
 * Draws an avatar image in Compose that switches between viseme frames and a fallback.
 * VisemesAvatarOrDefault fills in a default background color when the caller leaves it out, then
 * forwards to VisemesAvatar. VisemesAvatar decodes the avatar drawable, remembers it per avatarId
 * and keeps a remembered state slot for the latest frame. It also launches an effect that is given
 * the event flow and that slot. The image drawn is the slot's bitmap when it is non-null, and the
 * decoded fallback otherwise. Both functions store a recompose lambda holding their arguments so
 * the runtime can call them again.
 */
package com.rentavo.avatar.visemes.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.runtime.l;
import androidx.compose.ui.platform.g;

import kotlin.jvm.functions.Function2;

import unnamed.BackgroundModifiers;
import unnamed.ColorDefaults;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Composers;
import unnamed.DisplayOption;
import unnamed.DisplayOptions;
import unnamed.EmptyMarker;
import unnamed.EventFlow;
import unnamed.ImageBitmap;
import unnamed.ImageComposables;
import unnamed.Modifier2;
import unnamed.MutableState;
import unnamed.RecomposeScope;
import unnamed.ShapeDefaults;
import unnamed.VisemesAvatarOrDefaultRecomposeLambda;
import unnamed.VisemesAvatarRecomposeLambda;
import unnamed.VisemesEffectKey;

public abstract class AvatarVisemesComposables {

    /**
     * Shows the latest rendered viseme frame, or the avatar drawable until one arrives.
     */
    public static final void VisemesAvatar(EventFlow eventFlow, Modifier2 modifier, int avatarId,
            long backgroundColor, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1880440174);
        // Each argument owns a bit group in dirty: eventFlow 4 changed or 2 same, modifier 32 or
        // 16, display 256 or 128, avatarId 2048 or 1024, color 16384 or 8192. A group the caller
        // already set in changed is used as given.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(eventFlow) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(DisplayOptions.DEFAULT) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInt(avatarId) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedLong(backgroundColor) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 1 plus the low bit of each group (2, 16, 128, 1024, 8192). The result
        // equals 9362 only when all five groups report unchanged and bit 1 is clear, so only then
        // may the body be skipped.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Resources resources = (Resources) impl.consume(g.c);
            // True only when avatarId's group reports changed, which forces a new decode instead
            // of reusing the remembered bitmap.
            int avatarChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object fallbackValue = impl.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            // On first composition the slot still holds the EMPTY marker, so the drawable is
            // decoded once here.
            if (avatarChanged != 0 || fallbackValue == empty) {
                Bitmap bitmap = BitmapFactory.decodeResource(resources, avatarId);
                // decodeResource returns null for a resource it cannot decode; getClass() then
                // throws NullPointerException before an ImageBitmap is built.
                bitmap.getClass();
                fallbackValue = new ImageBitmap(bitmap);
                impl.updateRememberedValue(fallbackValue);
            }
            ImageBitmap fallbackBitmap = (ImageBitmap) fallbackValue;
            Object stateValue = impl.rememberedValue();
            // Created only on first composition and not recreated when avatarId or eventFlow
            // changes, so a frame already held survives those changes.
            if (stateValue == empty) {
                stateValue = l.g(null);
                impl.updateRememberedValue(stateValue);
            }
            MutableState state = (MutableState) stateValue;
            VisemesEffectKey effectKey = new VisemesEffectKey(eventFlow);
            // A new effect body is remembered only when eventFlow's group reports changed;
            // otherwise the body made for the earlier flow is reused.
            int eventFlowChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object effectValue = impl.rememberedValue();
            if (eventFlowChanged != 0 || effectValue == empty) {
                effectValue = new AvatarVisemesHolderKt$AvatarCompose$1$1(eventFlow, state, null);
                impl.updateRememberedValue(effectValue);
            }
            ComposeHelpers.launchedEffect(impl, effectKey, (Function2) effectValue);
            ImageBitmap value = (ImageBitmap) state.getValue();
            // dirty << 6 & 0xe000 moves the display group (0x380) into the 0xe000 slot of image's
            // flags; 0x30 is added as a fixed flag.
            ImageComposables.image(value != null ? value : fallbackBitmap,
                    BackgroundModifiers.background(modifier, backgroundColor, ShapeDefaults.RECTANGLE), impl,
                    dirty << 6 & 0xe000 | 0x30);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The lambda captures the caller's original changed, not dirty, so a restart
            // recomputes every change bit.
            scope.block = new VisemesAvatarRecomposeLambda(eventFlow, modifier, avatarId, backgroundColor, changed);
        }
    }

    public static final void VisemesAvatarOrDefault(EventFlow eventFlow, int avatarId, Modifier2 modifier,
            DisplayOption display, long backgroundColor, Composer composer, int changed, int defaults) {
        // Throws NullPointerException for a null flow before any group is started.
        eventFlow.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1031773462);
        // Unlike VisemesAvatar, the eventFlow and avatarId bits are ORed in without first checking
        // whether the caller already set those groups.
        int dirty = changed | (impl.changed(eventFlow) ? 4 : 2) | (impl.changedInt(avatarId) ? 32 : 16);
        int dirtyWithDefaults = dirty | 0xc00;
        // Bit 0x10 of the defaults mask: background color not supplied.
        int colorDefaulted = defaults & 0x10;
        int dirty1;
        if (colorDefaulted != 0) {
            // 0x6c00 marks both color (0x6000) and display (0xc00) with both low bits set, so
            // neither counts as changed.
            dirty1 = dirty | 0x6c00;
        } else {
            dirty1 = (impl.changedLong(backgroundColor) ? 16384 : 8192) | dirtyWithDefaults;
        }
        DisplayOption usedDisplay;
        if (impl.shouldExecute(dirty1 & 1, (dirty1 & 0x2493) != 9362)) {
            if (colorDefaulted != 0) {
                // The default is resolved only when the body runs; when skipped, the lambda below
                // captures the color as passed, and the defaults mask makes a restart resolve it
                // again.
                backgroundColor = ColorDefaults.BACKGROUND;
            }
            // Repacks flags into VisemesAvatar's layout: eventFlow stays at 0xe, 0x180 sets both
            // low bits of its display group, avatarId moves from 0x70 to 0x1c00 by << 6, color
            // stays at 0xe000, and modifier's group is left 0.
            VisemesAvatar(eventFlow, modifier, avatarId, backgroundColor, impl,
                    dirty1 & 0xe | 0x180 | dirty1 << 6 & 0x1c00 | dirty1 & 0xe000);
            usedDisplay = DisplayOptions.DEFAULT;
        } else {
            impl.skipToGroupEnd();
            // The display argument is never forwarded; the executed path records DEFAULT, which is
            // also what VisemesAvatar checks, while the skipped path keeps the caller's value.
            usedDisplay = display;
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new VisemesAvatarOrDefaultRecomposeLambda(eventFlow, avatarId, modifier, usedDisplay,
                    backgroundColor, changed, defaults);
        }
    }
}
