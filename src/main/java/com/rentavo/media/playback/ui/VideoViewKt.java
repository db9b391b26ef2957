/*
 * Draws a playback session's player surface as a composable, with an optional animated alpha and a
 * controls slot. VideoView fills in defaults for omitted parameters, registers an effect per
 * session, and reads player state from b.a. It builds a modifier with the background fill and, for
 * a positive duration, an animated alpha. It then draws the surface of the chosen type and calls
 * drawControls only while state.b_2 is true. Finally it stores a restart block so recomposition
 * can call it again with the same arguments.
 */
package com.rentavo.media.playback.ui;

import androidx.compose.ui.graphics.d;
import androidx.media3.ui.compose.state.b;

import com.rentavo.media.playback.impl.ExoPlaybackSession;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlphaLambda;
import unnamed.AppUtils2;
import unnamed.BackgroundFill;
import unnamed.CommonUtils;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.EmptySlot;
import unnamed.ErrorReporter;
import unnamed.FillValue;
import unnamed.MediaPlayerHandle;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.MutableStateFlow;
import unnamed.RecomposeScope;
import unnamed.StateHolder6;
import unnamed.StringUtils2;
import unnamed.VideoSession;
import unnamed.VideoViewBlock;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public abstract class VideoViewKt {
    /**
     * i2 carries the caller's change flags and i3 the default mask: bits 2, 8, 16 and 32 mark
     * modifier2, videoSurfaceType, i and function2 as omitted, while no default bit is checked for
     * videoSession or backgroundFill.
     */
    public static final void VideoView(VideoSession videoSession, Modifier2 modifier2, BackgroundFill backgroundFill, VideoSurfaceType videoSurfaceType, int i, Function2 function2, Composer composer, int i2, int i3) {
        VideoSurfaceType videoSurfaceType2;
        int i7;
        Function2 function22;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(39313944);
        // Compose change flags: a few bits per parameter, set when the argument differs from the last composition
        int $changed;
        if ((i2 & 6) == 0) {
            // Each parameter has a three-bit group in which 4 means changed and 2 means unchanged;
            // the same pattern shifted three bits per parameter gives 32/16, 256/128 and so on.
            $changed = (composerImpl.changedRef(videoSession) ? 4 : 2) | i2;
        } else {
            $changed = i2;
        }
        if ((i3 & 2) != 0) {
            $changed |= 48;
        } else if ((i2 & 48) == 0) {
            $changed |= composerImpl.changedValue(modifier2) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            $changed |= composerImpl.changedValue(backgroundFill) ? 256 : 128;
        }
        if ((i3 & 8) != 0) {
            $changed |= 3072;
        } else if ((i2 & 3072) == 0) {
            // A null surface type is compared as ordinal -1.
            $changed |= composerImpl.changedInt(videoSurfaceType == null ? -1 : videoSurfaceType.ordinal()) ? 2048 : 1024;
        }
        if ((i3 & 16) != 0) {
            $changed |= 24576;
        } else if ((i2 & 24576) == 0) {
            $changed |= composerImpl.changedInt(i) ? 16384 : 8192;
        }
        if ((i3 & 32) != 0) {
            $changed |= 196608;
        } else if ((i2 & 196608) == 0) {
            $changed |= composerImpl.changedRef(function2) ? 131072 : 65536;
        }
        // The body runs unless bit 0 is clear and every parameter carries its unchanged value (2,
        // 16, 128, 1024, 8192 and 65536, which sum to 74898); otherwise the previous output is
        // reused.
        if (composerImpl.shouldExecute($changed & 1, ($changed & 74899) != 74898)) {
            // Omitted arguments resolve to ModifierCompanion.instance, SURFACE_VIEW, a duration of
            // 0 and CommonUtils.SEVENTH_LAMBDA.
            if ((i3 & 2) != 0) {
                modifier2 = ModifierCompanion.instance;
            }
            if ((i3 & 8) != 0) {
                videoSurfaceType2 = VideoSurfaceType.SURFACE_VIEW;
            } else {
                videoSurfaceType2 = videoSurfaceType;
            }
            if ((i3 & 16) != 0) {
                i7 = 0;
            } else {
                i7 = i;
            }
            if ((i3 & 32) != 0) {
                function22 = CommonUtils.SEVENTH_LAMBDA;
            } else {
                function22 = function2;
            }
            // Only an ExoPlaybackSession yields a player; any other session, or null, leaves
            // player null, and that null is passed on to b.a and to the surface call.
            ExoPlaybackSession session = videoSession instanceof ExoPlaybackSession ? (ExoPlaybackSession) videoSession : null;
            MediaPlayerHandle player = session != null ? (MediaPlayerHandle) session.player.exoPlayer : null;
            // The effect block is kept in a slot and rebuilt only on first composition, when the
            // slot is EMPTY, or when the session reference changes.
            boolean sessionChanged = composerImpl.changedRef(videoSession);
            Object effect = composerImpl.nextSlot();
            EmptySlot empty = ComposerEmpty.EMPTY;
            if (sessionChanged || effect == empty) {
                effect = new VideoViewKt$VideoView$1$1(videoSession, null);
                composerImpl.updateSlot(effect);
            }
            ComposeUtils2.observeSession(composerImpl, videoSession, (Function2) effect);
            androidx.media3.ui.compose.state.a state = b.a(player, composerImpl);
            Modifier2 videoModifier;
            // With a positive duration, alpha tweens toward 0 while state.b_2 is true and toward 1
            // otherwise; for example, i7 = 300 gives a 300 ms fast-out-slow-in animation. With 0
            // or less, no alpha is applied.
            if (i7 > 0) {
                composerImpl.startReplaceGroup(-1323702299);
                StateHolder6 alpha = androidx.compose.animation.core.b.b(((Boolean) ((MutableStateFlow) state.b_2).getValue()).booleanValue() ? 0.0f : 1.0f, AnimationSpecKt.tween(i7, 0, EasingKt.getFastOutSlowInEasing()), null, null, composerImpl, 0, 28);
                // ($changed >> 3) & 126 moves the modifier2 and backgroundFill flags (bits 4 to 9)
                // into bits 1 to 6, the positions of the callee's first two parameters.
                Modifier2 applyBackgroundFill = AppUtils2.applyBackgroundFill(modifier2, backgroundFill, (FillValue) ((MutableStateFlow) state.a).getValue(), composerImpl, ($changed >> 3) & 126);
                // The alpha block is rebuilt only when the alpha state holder changes, so across
                // recompositions it keeps reading the same animated value.
                boolean alphaChanged = composerImpl.changedValue(alpha);
                Object alphaBlock = composerImpl.nextSlot();
                if (alphaChanged || alphaBlock == empty) {
                    alphaBlock = new AlphaLambda(alpha, (byte) 9);
                    composerImpl.updateSlot(alphaBlock);
                }
                videoModifier = d.a(applyBackgroundFill, (Function1) alphaBlock);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1323381325);
                videoModifier = AppUtils2.applyBackgroundFill(modifier2, backgroundFill, (FillValue) ((MutableStateFlow) state.a).getValue(), composerImpl, ($changed >> 3) & 126);
                composerImpl.endReplaceGroup(false);
            }
            // Ordinal 0 maps to surface type 1 and ordinal 1 maps to 2; any other ordinal is
            // reported and the function returns without drawing.
            int ordinal = videoSurfaceType2.ordinal();
            int surfaceType;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ErrorReporter.reportUnknownSurface();
                    return;
                }
                surfaceType = 2;
            } else {
                surfaceType = 1;
            }
            androidx.media3.ui.compose.b.a(player, videoModifier, surfaceType, composerImpl, 0);
            // ($changed >> 15) & 14 moves function2's flags (bits 16 to 18) into bits 1 to 3 for
            // drawControls.
            if (((Boolean) ((MutableStateFlow) state.b_2).getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(-873961823);
                StringUtils2.drawControls($changed >> 15 & 14, function22, composerImpl, false);
                composerImpl.endReplaceGroup(false);
            } else {
                // The empty replace group keeps the group structure parallel between the two
                // states.
                composerImpl.startReplaceGroup(-1323004086);
                composerImpl.endReplaceGroup(false);
            }
        } else {
            // Nothing changed, so the previous output is reused and the raw arguments are kept for
            // the restart block.
            composerImpl.skipToGroupEnd();
            videoSurfaceType2 = videoSurfaceType;
            function22 = function2;
            i7 = i;
        }
        // A non-null scope gets a block holding the resolved arguments and the original flag
        // words, so a later recomposition reruns VideoView with them.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new VideoViewBlock(videoSession, modifier2, backgroundFill, videoSurfaceType2, i7, function22, i2, i3);
        }
    }
}
