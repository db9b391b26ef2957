/*
 * Lays out a reading lesson in Compose. ArticleContent remembers pager, page and constraint-layout
 * state, hands that state with every argument to a layout content lambda, then shows the word
 * dialog. ReadingPagerContent lays out a column with pager content, a swipe hint and the continue
 * button, and ContinueButton shows a primary button only when allowContinue is true. Each function
 * folds its parameters into change bits and runs its body only when Q allows, otherwise calling T.
 * At the end, each stores an object holding its arguments in the d field of the value r returns.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi;
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkScreenKt$ReadAndTalkScreen$$inlined$ConstraintLayout$3;
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkScreenKt$ReadAndTalkScreen$$inlined$ConstraintLayout$4;
import com.rentavo.presentation.ui.screens.lessons.read_and_talk.ReadAndTalkScreenKt$ReadAndTalkScreen$$inlined$ConstraintLayout$5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ReadAndTalkComponents {
  public static final void ReadingPagerContent(
      final androidx.compose.foundation.pager.d pagerState,
      final boolean allowContinue,
      final o76 adBannerHeight,
      final Function0 onContinueClick,
      final boolean continueClickable,
      ou1 composer,
      final int i) {
    pq3 c = (pq3) composer;
    c.b0(365044426);
    // Each parameter takes a two-bit slot set to the low or high choice of f, g or h: pagerState 2
    // or 4, allowContinue 16 or 32, and so on up to continueClickable at 8192 or 16384. The
    // caller's i is ORed in unchanged.
    int changed =
        i
            | (c.f(pagerState) ? 4 : 2)
            | (c.g(allowContinue) ? 32 : 16)
            | (c.f(adBannerHeight) ? 256 : 128)
            | (c.h(onContinueClick) ? 2048 : 1024)
            | (c.g(continueClickable) ? 16384 : 8192);
    // With every low choice, the slots sum to 2 + 16 + 128 + 1024 + 8192 = 9362. The mask 9363
    // also covers bit 0, so the second argument to Q is false only when bit 0 is clear and every
    // slot took its low value.
    if (c.Q(changed & 1, (changed & 9363) != 9362)) {
      // adBannerHeight is used as the column's base modifier and is widened with
      // fillMaxWidth(1.0f).
      o76 modifier = ModifierExtensions.fillMaxWidth(adBannerHeight, 1.0f);
      ks0 columnAlignment = AlignmentHolder.pagerColumnAlignment;
      HorizontalBias policy =
          ColumnPolicies.columnPolicy(
              ArrangementConstants.pagerColumnArrangement, columnAlignment, c, 54);
      int currentCompositeKeyHash = Long.hashCode(c.T);
      z67 localMap = c.l();
      o76 materialized = androidx.compose.ui.b.c(c, modifier);
      Function0 factory = androidx.compose.ui.node.d.b;
      c.d0();
      if (c.S) {
        c.k(factory);
      } else {
        c.m0();
      }
      ComposeNodeUpdater.set(c, policy, androidx.compose.ui.node.d.f);
      ComposeNodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e);
      ComposeNodeUpdater.setKeyHash(c, currentCompositeKeyHash, androidx.compose.ui.node.d.g);
      ComposeNodeUpdater.applyUpdate(c, androidx.compose.ui.node.d.h_2);
      ComposeNodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d);
      // The content lambda built from pagerState runs under a value provided from
      // LayoutDirection.Ltr, whatever the surrounding direction is.
      CompositionLocalProvider.provide(
          androidx.compose.ui.platform.o.n.a(LayoutDirection.Ltr),
          ComposableLambdas.rememberLambda(
              2126994304,
              new PagerStateContent(pagerState), c),
          c,
          56);
      ModifierCompanion spacing = ModifierCompanion.INSTANCE;
      // Below the pager come an 11-unit spacer, the swipe hint text, a 30-unit spacer and the
      // continue button.
      ModifierHelpers.spacer(c, ModifierExtensions.fixedHeight(spacing, 11.0f));
      ik9.b(
          StringResources.get(c, R.string.str_swipe_to_continue_reading),
          null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
          ((CustomTypography) c.j(CodecHolder.localTypography)).smallSecondaryNormalRobotoText,
          c, 0, 0, 131070);
      ModifierHelpers.spacer(c, ModifierExtensions.fixedHeight(spacing, 30.0f));
      // Shifting right by 3 moves each slot down one position so it lines up with ContinueButton's
      // parameters. allowContinue 16/32 becomes 2/4 (mask 14), onContinueClick 1024/2048 becomes
      // 128/256 (mask 896), and continueClickable 8192/16384 becomes 1024/2048 (mask 7168).
      int i2 = changed >> 3;
      int i3 = i2 & 14;
      // The constant 48 fills ContinueButton's modifier slot, so its (i & 48) test is nonzero and
      // f(modifier) is not called there.
      int i4 = (i2 & 896) | 48;
      ReadAndTalkComponents.ContinueButton(
          allowContinue,
          onContinueClick,
          continueClickable,
          c,
          i3 | i4 | (i2 & 7168));
      c.p(true);
    } else {
      c.T();
    }
    dt7 r = c.r();
    if (r != null) {
      // When r returns non-null, an object holding every argument, including the original i, is
      // stored in its d field.
      r.d = new ComposureUtils(pagerState, allowContinue, adBannerHeight, onContinueClick, continueClickable, i);
    }
  }

  public static final void ContinueButton(
      final boolean allowContinue,
      final Function0 onContinueClick,
      final boolean continueClickable,
      ou1 composer,
      final int i) {
    pq3 c = (pq3) composer;
    c.b0(1624335699);
    // A slot already set in i is kept as given, and only empty slots are filled from g, f or h.
    // ReadingPagerContent, by contrast, queries all of its parameters.
    int changed =
        (i & 6) == 0 ? (c.g(allowContinue) ? 4 : 2) | i : i;
    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
    if ((i & 48) == 0) {
      changed |= c.f(modifier) ? 32 : 16;
    }
    if ((i & 384) == 0) {
      changed |= c.h(onContinueClick) ? 256 : 128;
    }
    if ((i & 3072) == 0) {
      changed |= c.g(continueClickable) ? 2048 : 1024;
    }
    // 1170 is 2 + 16 + 128 + 1024, the value with every slot low. With bit 0 added to the mask,
    // 1171 makes the test false only when bit 0 is clear and no slot took its high value.
    if (c.Q(changed & 1, (changed & 1171) != 1170)) {
      if (allowContinue) {
        c.Z(-811526982);
        o76 boxModifier = ModifierExtensions.wrapContent(modifier, 3);
        LayoutPolicy boxPolicy = BoxComposables.boxPolicy(AlignmentHolder.boxAlignment, false);
        int currentCompositeKeyHash = Long.hashCode(c.T);
        z67 localMap = c.l();
        o76 materialized = androidx.compose.ui.b.c(c, boxModifier);
        Function0 factory = androidx.compose.ui.node.d.b;
        c.d0();
        if (c.S) {
          c.k(factory);
        } else {
          c.m0();
        }
        ComposeNodeUpdater.set(c, boxPolicy, androidx.compose.ui.node.d.f);
        ComposeNodeUpdater.set(c, localMap, androidx.compose.ui.node.d.e);
        ComposeNodeUpdater.setKeyHash(c, currentCompositeKeyHash, androidx.compose.ui.node.d.g);
        ComposeNodeUpdater.applyUpdate(c, androidx.compose.ui.node.d.h_2);
        ComposeNodeUpdater.set(c, materialized, androidx.compose.ui.node.d.d);

        // The label resource is button_next when continueClickable is true and Lets_talk
        // otherwise.
        int textResId = continueClickable ? R.string.button_next : R.string.Lets_talk;
        Object rememberedEnabled = c.N();
        // A state holding TRUE is built only when N yields the EMPTY marker, and it is then passed
        // to j0; otherwise the object returned by N is reused.
        if (rememberedEnabled == ComposerEmpty.EMPTY) {
          rememberedEnabled = androidx.compose.runtime.l.g(Boolean.TRUE);
          c.j0(rememberedEnabled);
        }
        ObservableState enabledState = (ObservableState) rememberedEnabled;
        ViewUtils2.primaryButton(
            textResId,
            enabledState,
            onContinueClick,
            null,
            ColorConstants.buttonContainer,
            ColorConstants.buttonContent,
            ColorConstants.buttonAccent,
            0L,
            null,
            null,
            0.0f,
            c,
            changed & 896 | 48, 1928);
        c.p(true);
        c.p(false);
      } else {
        // When allowContinue is false, no button is emitted and only the Z and p calls run.
        c.Z(-810953265);
        c.p(false);
      }
    } else {
      c.T();
    }
    dt7 r = c.r();
    if (r != null) {
      r.d = new SystemSandboxInfoDTO(allowContinue, onContinueClick, continueClickable, i);
    }
  }

  public static final void ArticleContent(
      final ArticleItemUi articleItem,
      final ParagraphList paragraphs,
      final ObservableState recordingStatus,
      final float progress,
      final ReadAndTalkWordUiState wordDialog,
      final boolean articleRead,
      final boolean allowContinue,
      final Function0 onRecordingSucceed,
      final Function0 onRecordingFail,
      final Function0 onFullyRead,
      final Function1 onWordClick,
      final CoordsCallback onParagraphCoordsChange,
      final Function0 onDialogKnownWordClick,
      final Function0 onDialogFavouriteWordClick,
      final Function0 onDialogTranslateWordClick,
      final Function0 onDismissWordDialogRequest,
      final Function0 onContinueClick,
      final boolean continueClickable,
      ou1 composer,
      final int i) {
    pq3 c = (pq3) composer;
    c.b0(1113354368);
    // Ten slots are packed into changed, three bits apart from mask 6 up to mask 805306368, and
    // each is queried only when the caller left it empty. The slot at mask 12582912 is filled from
    // ModifierCompanion.INSTANCE, not from a parameter.
    int changed =
        (i & 6) == 0
            ? (c.f(articleItem) ? 4 : 2) | i
            : i;
    if ((i & 48) == 0) {
      changed |= c.f(paragraphs) ? 32 : 16;
    }
    if ((i & 384) == 0) {
      changed |= c.f(recordingStatus) ? 256 : 128;
    }
    if ((i & 3072) == 0) {
      changed |= c.c(progress) ? 2048 : 1024;
    }
    if ((i & 24576) == 0) {
      changed |= c.f(wordDialog) ? 16384 : 8192;
    }
    if ((196608 & i) == 0) {
      changed |= c.g(articleRead) ? 131072 : 65536;
    }
    if ((i & 1572864) == 0) {
      changed |= c.g(allowContinue) ? 1048576 : 524288;
    }
    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
    if ((12582912 & i) == 0) {
      changed |= c.f(modifierCompanion) ? 8388608 : 4194304;
    }
    if ((100663296 & i) == 0) {
      changed |= c.h(onRecordingSucceed) ? 67108864 : 33554432;
    }
    if ((i & 805306368) == 0) {
      changed |= c.h(onRecordingFail) ? 536870912 : 268435456;
    }
    // The remaining nine parameters go into changed2, starting again at 2 or 4, and all of them
    // are queried regardless of i.
    final int changed2 =
        (c.h(onFullyRead) ? 4 : 2)
            | (c.h(onWordClick) ? 32 : 16)
            | (c.h(onParagraphCoordsChange) ? 256 : 128)
            | (c.h(onDialogKnownWordClick) ? 2048 : 1024)
            | (c.h(onDialogFavouriteWordClick) ? 16384 : 8192)
            | (c.h(onDialogTranslateWordClick) ? 131072 : 65536)
            | (c.h(onDismissWordDialogRequest) ? 1048576 : 524288)
            | (c.h(onContinueClick) ? 8388608 : 4194304)
            | (c.g(continueClickable) ? 67108864 : 33554432);
    // The all-low sums are 306783378 (0x12492492) for the ten slots in changed and 38347922
    // (0x2492492) for the nine in changed2. The second argument to Q is false only when bit 0 of
    // changed is clear and both masked words equal those sums exactly.
    if (c.Q(changed & 1, (changed & 0x12492493) != 306783378 || (changed2 & 0x2492493) != 38347922)) {
      tk9 typography = AppTheme.typography(c);
      rl9 paragraphStyle = TextStyles.paragraphStyle;
      Object rememberedPages = c.N();
      EmptyMarker empty = ComposerEmpty.EMPTY;
      if (rememberedPages == empty) {
        rememberedPages = androidx.compose.runtime.l.g(InitialStates.pages);
        c.j0(rememberedPages);
      }
      final ObservableState pagesState = (ObservableState) rememberedPages;
      Object rememberedPageCount = c.N();
      if (rememberedPageCount == empty) {
        // The Function0 built from pagesState with kind 23 goes to iz6.b, whose result is the
        // pagerState passed to the layout content.
        rememberedPageCount = new StateLambdas(pagesState, (byte) 23);
        c.j0(rememberedPageCount);
      }
      sj2 pagerState = iz6.b(0, 384, 3, c, (Function0) rememberedPageCount);
      o76 modifier = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0f);
      c.Z(-1003410150);
      c.Z(212064437);
      c.p(false);
      ScreenDensity density = (ScreenDensity) c.j(androidx.compose.ui.platform.o.h);
      Object rememberedMeasurer = c.N();
      // The measurer is created from the density read on the first run. Its block checks only for
      // the EMPTY marker, so a later density change does not replace it.
      if (rememberedMeasurer == empty) {
        rememberedMeasurer = new androidx.constraintlayout.compose.b(density);
        c.j0(rememberedMeasurer);
      }
      final androidx.constraintlayout.compose.b measurer =
          (androidx.constraintlayout.compose.b) rememberedMeasurer;
      Object rememberedScope = c.N();
      if (rememberedScope == empty) {
        rememberedScope = new LayoutScope();
        c.j0(rememberedScope);
      }
      LayoutScope scope = (LayoutScope) rememberedScope;
      Object rememberedFlag = c.N();
      if (rememberedFlag == empty) {
        rememberedFlag = androidx.compose.runtime.l.g(Boolean.FALSE);
        c.j0(rememberedFlag);
      }
      final ObservableState remeasureState = (ObservableState) rememberedFlag;
      Object rememberedSet = c.N();
      if (rememberedSet == empty) {
        rememberedSet = new androidx.constraintlayout.compose.a(scope);
        c.j0(rememberedSet);
      }
      final androidx.constraintlayout.compose.a constraintSet =
          (androidx.constraintlayout.compose.a) rememberedSet;
      Object rememberedTracker = c.N();
      if (rememberedTracker == empty) {
        rememberedTracker = androidx.compose.runtime.l.f(Unit.INSTANCE, AppRuntimeHelper.statePolicy);
        c.j0(rememberedTracker);
      }
      ObservableState contentTracker = (ObservableState) rememberedTracker;
      // The non-short-circuit | calls both h(measurer) and d(257) every time, so neither check is
      // skipped when the other is already true.
      boolean policyInputsChanged = c.h(measurer) | c.d(257);
      Object rememberedPolicy = c.N();
      if (policyInputsChanged || rememberedPolicy == empty) {
        rememberedPolicy =
            new ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureState, (byte) 5);
        c.j0(rememberedPolicy);
      }
      LayoutPolicy measurePolicy = (LayoutPolicy) rememberedPolicy;
      Object rememberedHelpers = c.N();
      if (rememberedHelpers == empty) {
        rememberedHelpers =
            new ReadAndTalkScreenKt$ReadAndTalkScreen$$inlined$ConstraintLayout$3(remeasureState, constraintSet);
        c.j0(rememberedHelpers);
      }
      final Function0 onHelpersChanged = (Function0) rememberedHelpers;
      boolean measurerChanged = c.h(measurer);
      Object rememberedSemantics = c.N();
      // The semantics callback is rebuilt whenever h(measurer) reports true, whereas the helpers
      // callback above is created only once.
      if (measurerChanged || rememberedSemantics == empty) {
        rememberedSemantics =
            new ReadAndTalkScreenKt$ReadAndTalkScreen$$inlined$ConstraintLayout$4(measurer);
        c.j0(rememberedSemantics);
      }
      // The content lambda captures the layout state, every article argument and callback, the
      // pager state and the remembered pages. It is laid out with the remembered measure policy.
      androidx.compose.ui.layout.e.a(
          SemanticsModifiers.semantics(modifier, false, (Function1) rememberedSemantics),
          ComposableLambdas.rememberLambda(
              1200550679,
              new ReadAndTalkScreenKt$ReadAndTalkScreen$$inlined$ConstraintLayout$5(
                      contentTracker,
                      scope,
                      onHelpersChanged,
                      articleItem,
                      articleRead,
                      recordingStatus,
                      progress,
                      onRecordingFail,
                      onFullyRead,
                      onRecordingSucceed,
                      onContinueClick,
                      pagerState,
                      allowContinue,
                      onDialogKnownWordClick,
                      continueClickable,
                      typography,
                      paragraphs,
                      onWordClick,
                      onParagraphCoordsChange,
                      paragraphStyle,
                      pagesState),
              c),
          measurePolicy,
          c,
          48);
      c.p(false);
      WordDialogs.dialog(
          wordDialog.word,
          wordDialog.wordDetails,
          wordDialog.isKnown,
          wordDialog.isFavourite,
          wordDialog.isVisible,
          wordDialog.isTranslating,
          wordDialog.translatedText,
          onDialogFavouriteWordClick,
          onDialogTranslateWordClick,
          onDismissWordDialogRequest,
          c,
          changed2 << 9 & 0x7fc00000);
    } else {
      c.T();
    }
    dt7 r = c.r();
    // The stored object keeps all eighteen arguments and the original i, not the computed change
    // words.
    if (r != null) {
      r.d = new ArticleContentRestart(articleItem, paragraphs, recordingStatus,
              progress, wordDialog, articleRead, allowContinue, onRecordingSucceed, onRecordingFail, onFullyRead, onWordClick, onParagraphCoordsChange, onDialogKnownWordClick, onDialogFavouriteWordClick, onDialogTranslateWordClick, onDismissWordDialogRequest, onContinueClick,
              continueClickable, i);
    }
  }
}
