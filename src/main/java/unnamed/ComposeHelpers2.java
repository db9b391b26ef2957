/*
 * Compose-compiled composables for a context-menu dialog, a tinted theme icon, a context-menu
 * popup and a themed content wrapper. Each opens a restart group and folds the caller's changed
 * mask into dirty bits. When every argument is reported unchanged, it skips its body. Derived
 * objects are cached with rememberedValue and updateRememberedValue. When the group ends with a
 * live scope, a restart block holding the same arguments is installed so the runtime can re-run
 * the call alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.compose.ui.window.SecureFlagPolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeHelpers2 {
   /**
    * The first flag evaluates to true because 0x1e is even.
    */
   public static final DialogWindowProperties defaultProperties = new DialogWindowProperties((0x1e & 1) == 0, SecureFlagPolicy.Inherit, true, 0);

   public static final void showDialog(DialogConfig dialogState, ContextMenuData data, Composer composer, int contextMenuItem) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(1904307118);
      // Change flags: bits 1-3 for dialogState, bits 4-6 for data.
      int dirty = (composerImpl.changed(dialogState) ? 4 : 2) | contextMenuItem | (composerImpl.changedInstance(data) ? 32 : 16);
      boolean fallback = false;
      // 0x13 selects bit 0 and the low bit of each argument's group; 18 equals 2|16 with bit 0
      // clear, meaning both arguments are unchanged, and any other combination makes the second
      // argument true.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         composerImpl.startReplaceGroup(-1009482584);
         Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.g.b);
         composerImpl.end(false);
         // The cached DialogLambda is rebuilt when data or the Context instance changes or
         // dialogState was flagged changed (4); otherwise the remembered one is reused, so
         // DialogHelper receives the same lambda.
         boolean invalid = composerImpl.changedInstance(data) | ((dirty & 0xe) == 4 ? true : fallback) | composerImpl.changedInstance(context);
         Object remembered = composerImpl.rememberedValue();
         if (invalid || remembered == ComposerCompanion.Empty) {
            remembered = new DialogLambda(data, context, dialogState, (byte) 10);
            composerImpl.updateRememberedValue(remembered);
         }

         DialogHelper.show(null, null, (Function1) remembered, composerImpl, 0, 3);
      } else {
         composerImpl.skipToGroupEnd();
      }

      RecomposeScopeImpl scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Lets the runtime re-invoke showDialog with the original arguments and changed mask.
         scope.block = new ComposeLambda((byte) 14, contextMenuItem, dialogState, data);
      }
   }

   public static final void tintedResourceIcon(int attrResId, long tint, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(-1240244237);
      int dirty;
      // changed() is asked only when the caller left the attribute's bits empty; otherwise the
      // caller's state is kept.
      if ((changed & 6) == 0) {
         dirty = changed | (composerImpl.changed(attrResId) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changed(tint) ? 32 : 16;
      }

      int changedFlag = 1;
      RecomposeScopeImpl scope;
      ComposableBlockInvoker restart;
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Context context = (Context) composerImpl.consume(androidx.compose.ui.platform.g.b);
         // The attribute lookup reruns only when attrResId is flagged changed or the Context
         // differs.
         boolean invalid = (dirty & 0xe) == 4 | composerImpl.changed(context);
         Object remembered = composerImpl.rememberedValue();
         ComposerEmpty empty = ComposerCompanion.Empty;
         if (invalid || remembered == empty) {
            // Resolves the theme attribute to a drawable resource id, -1 if unset.
            TypedArray attrs = context.obtainStyledAttributes(new int[]{attrResId});
            remembered = attrs.getResourceId(0, -1);
            attrs.recycle();
            composerImpl.updateRememberedValue(remembered);
         }

         int resourceId = ((Number) remembered).intValue();
         // With no resource behind the attribute nothing is drawn, and the group ends early with
         // restart variant 1 instead of 0.
         if (resourceId == -1) {
            scope = composerImpl.endRestartGroup();
            if (scope != null) {
               restart = new ComposableBlockInvoker(attrResId, tint, changed, (byte) 1);
               scope.block = restart;
               return;
            }

            return;
         }

         androidx.compose.ui.graphics.painter.a painter = PainterResolver.rememberPainter(resourceId, composerImpl, 0);
         // 0x70 == 32 means tint was flagged changed, which forces the ColorTint to be rebuilt.
         int tintInvalid = (dirty & 0x70) != 32 ? 0 : changedFlag;
         Object rememberedTint = composerImpl.rememberedValue();
         if (tintInvalid != 0 || rememberedTint == empty) {
            // 16L stands for no tint.
            if (tint == 16L) {
               rememberedTint = null;
            } else {
               rememberedTint = new ColorTint(tint, 5);
            }

            composerImpl.updateRememberedValue(rememberedTint);
         }

         ColorTint colorTint = (ColorTint) rememberedTint;
         // Draws a Box whose modifier paints the background colour and then the resolved painter,
         // tinted by colorTint when one is present.
         BoxMeasurePolicyFactory.Box(MiscHelpers.paint(ModifierExtensions.background(ModifierCompanion.INSTANCE, Colors.Background), painter, null, SharedDefaults.defaultValue, 0.0F, colorTint, 22), composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      scope = composerImpl.endRestartGroup();
      if (scope == null) {
         return;
      }

      restart = new ComposableBlockInvoker(attrResId, tint, changed, (byte) 0);
      scope.block = restart;
   }

   public static final void showContextMenu(DialogConfig dialogState, ContextMenuArea areaRect, Function0 simpleContextMenu, Composer composer, int contextMenuItem) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(-2040393164);
      int dirty;
      if ((contextMenuItem & 6) == 0) {
         // Bit 8 of the caller's mask picks changedInstance over changed for dialogState; bit 0x40
         // does the same for areaRect below.
         dirty = (((contextMenuItem & 8) == 0 ? composerImpl.changed(dialogState) : composerImpl.changedInstance(dialogState)) ? 4 : 2) | contextMenuItem;
      } else {
         dirty = contextMenuItem;
      }

      if ((contextMenuItem & 0x30) == 0) {
         dirty |= ((contextMenuItem & 0x40) == 0 ? composerImpl.changed(areaRect) : composerImpl.changedInstance(areaRect)) ? 32 : 16;
      }

      if ((contextMenuItem & 0x180) == 0) {
         dirty |= composerImpl.changedInstance(simpleContextMenu) ? 256 : 128;
      }

      int unchanged = 0;
      // 0x93 picks bit 0 plus the low bit of all three argument groups; 146 is 2|16|128, which
      // means every argument is unchanged.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // The position provider is rebuilt when areaRect is flagged changed, or when bit 0x40 is
         // set and changed() reports a new areaRect.
         int areaChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composerImpl.changed(areaRect)) ? 0 : 1;
         Object remembered = composerImpl.rememberedValue();
         ComposerEmpty empty = ComposerCompanion.Empty;
         if (areaChanged != 0 || remembered == empty) {
            remembered = new CachingSizeMeasurer(new MultiRoleHolder(new DispatchingAction(areaRect, simpleContextMenu, (byte) 5)));
            composerImpl.updateRememberedValue(remembered);
         }

         CachingSizeMeasurer positionProvider = (CachingSizeMeasurer) remembered;
         // The dismiss lambda depends only on dialogState and is rebuilt on the same terms.
         int stateChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composerImpl.changedInstance(dialogState) ? 1 : unchanged;
         Object rememberedDismiss = composerImpl.rememberedValue();
         if (stateChanged != 0 || rememberedDismiss == empty) {
            rememberedDismiss = new SwitchedFunction0(dialogState, (byte) 8);
            composerImpl.updateRememberedValue(rememberedDismiss);
         }

         Function0 onDismiss = (Function0) rememberedDismiss;
         androidx.compose.runtime.internal.a content = ComposeHelpers.rememberComposableLambda(1315155414,
               new androidx.compose.foundation.text.contextmenu.internal.b(areaRect, dialogState), composerImpl);
         // Shows the popup with the cached position provider, the dismiss handler, the shared
         // defaultProperties and the remembered content.
         androidx.compose.ui.window.d.a(positionProvider, onDismiss, ComposeHelpers2.defaultProperties, content, composerImpl, 3456, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      RecomposeScopeImpl scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.block = new ComposeLambda4((byte) 10, contextMenuItem, dialogState, areaRect, simpleContextMenu);
      }
   }

   public static final void contentWithTheme(Modifier2 modifier, androidx.compose.runtime.internal.a content, Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(1392105195);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changedInstance(content) ? 32 : 16;
      }

      if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // The content's flags move from bits 4-6 to bits 10-12 (0x1c00), the modifier's stay in
         // bits 1-3 (0xe), and 0x1b0 adds fixed bits for the remaining arguments.
         ChatUiHelpers.ContextMenuProvider(modifier, ContextMenuDefaults.Default, content, composerImpl, dirty << 6 & 0x1c00 | (dirty & 0xe | 0x1b0));
      } else {
         composerImpl.skipToGroupEnd();
      }

      RecomposeScopeImpl scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Restart re-runs contentWithTheme with the caller's original mask, not the computed
         // dirty bits.
         scope.block = new ContentLambda(modifier, content, changed, (byte) 2);
      }
   }
}
