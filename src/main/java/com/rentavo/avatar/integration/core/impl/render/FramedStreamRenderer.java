/*
 * Composes a view for a StreamingEvent frame around two remembered values: an animatable created
 * at 0.0 and a Boolean state for whether a frame is shown, which starts false. An effect built
 * over both is relaunched whenever the Boolean changes. A draw lambda built over the animatable is
 * attached to the surface's modifier. The surface's content captures the frame and the shown
 * state. When the inputs are unchanged the body is skipped, and a restart lambda keeps the frame
 * and flags for later recomposition.
 */
package com.rentavo.avatar.integration.core.impl.render;

import androidx.compose.runtime.l;
import androidx.compose.ui.graphics.d;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AnimatableFactory;
import unnamed.ComposableLambdas;
import unnamed.ComposeLambda2;
import unnamed.ComposerConstants;
import unnamed.DrawLambda;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.FrameSurface;
import unnamed.Modifiers;
import unnamed.RecomposeLambda;
import unnamed.RestartScope;
import unnamed.StateHolder;
import unnamed.StreamingEvent;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;

public abstract class FramedStreamRenderer {
   public static final void FramedStreamView(StreamingEvent frame, UiComposer composer, int changed) {
      UiComposerImpl impl = (UiComposerImpl) composer;
      impl.startRestartGroup(-1202303788);
      // The dirty bits record whether frame changed, 4 if it did and 2 if not, ORed with the
      // caller's flags. For example, an unchanged frame with changed 0 gives dirty 2, so (dirty &
      // 3) != 2 is false.
      int dirty = (impl.changed(frame) ? 4 : 2) | changed;
      if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Object remembered = impl.rememberedValue();
         EmptyMarker empty = ComposerConstants.empty;
         // The empty marker means this slot holds nothing yet, so each value is created only on
         // first composition. Slots must be read in this same order on every pass.
         if (remembered == empty) {
            remembered = AnimatableFactory.create(0.0F);
            impl.updateRememberedValue(remembered);
         }

         androidx.compose.animation.core.a alpha = (androidx.compose.animation.core.a) remembered;
         Object rememberedState = impl.rememberedValue();
         if (rememberedState == empty) {
            rememberedState = l.g(Boolean.FALSE);
            impl.updateRememberedValue(rememberedState);
         }

         StateHolder frameShown = (StateHolder) rememberedState;
         Boolean shown = (Boolean) frameShown.getValue();
         shown.booleanValue();
         boolean alphaChanged = impl.changed(alpha);
         Object effect = impl.rememberedValue();
         // The effect is rebuilt on first composition or when the animatable instance changes, so
         // it always captures the current one together with frameShown.
         if (alphaChanged || effect == empty) {
            effect = new MlAvatarRendererKt$FramedStreamView$1$1(alpha, frameShown, null);
            impl.updateRememberedValue(effect);
         }

         // Re-run the effect whenever the shown state changes.
         Effects.launchedEffect(impl, shown, (Function2) effect);
         boolean alphaChangedForDraw = impl.changed(alpha);
         Object drawBlock = impl.rememberedValue();
         // Like the effect, the draw lambda is rebuilt only when the animatable changes or on
         // first composition.
         if (alphaChangedForDraw || drawBlock == empty) {
            drawBlock = new DrawLambda(alpha, (byte) 1);
            impl.updateRememberedValue(drawBlock);
         }

         Function1 draw = (Function1) drawBlock;
         FrameSurface.render(2199023256384L, d.a(Modifiers.empty, draw),
               ComposableLambdas.remember(-1832007629, new ComposeLambda2(frame, frameShown, (byte) 2), impl), impl, 390);
      } else {
         impl.skipToGroupEnd();
      }

      // A null scope means no restart is needed. Otherwise the stored lambda keeps the same frame
      // and changed flags for the next recomposition.
      RestartScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.block = new RecomposeLambda(frame, changed, (byte) 26);
      }
   }
}
