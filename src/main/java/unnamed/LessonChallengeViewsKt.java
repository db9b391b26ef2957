/*
 * Renders the lesson challenge UI with Compose: a daily challenge card whose words each get a
 * speaker button, a personalized badge laid over an illustration, and a wrapper that hands example
 * words from the UI state to a shadowed container. Each function opens a group with a fixed key,
 * folds per-parameter bits into dirty, and runs its body when composer.Q returns true or the else
 * branch otherwise. It then attaches a restart object holding its original arguments to the scope
 * from composer.r(). Layout nodes are set up by passing a measure policy, local values, a key hash
 * and a materialized modifier to NodeUpdater with setters from androidx.compose.ui.node.d.
 */
package unnamed;

import com.rentavo.app.R;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeContentUi;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState;
import com.rentavo.presentation.ui.screens.home.takeaways.GeneralTakeawayCardsKt;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public abstract class LessonChallengeViewsKt {
   /**
    * Builds a full-width column with a title and the prompt. When words is non-empty it adds an
    * example label over a spaced column with one PronunciationButton per word, each given a
    * BoundCallback made from onWordClick and that word.
    */
   public static final void DailyChallengeCard(int $changed, Composer $composer, Modifier2 modifier, String promptText, List words, Function1 onWordClick) {
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.b0(1774486262);
      // Each parameter owns a three-bit slot starting at bit 3n+1: modifier gets 4 or 2,
      // promptText 32 or 16, words 256 or 128, onWordClick 2048 or 1024. The larger value is used
      // when composer.f or composer.h returns true, and bit 0 comes only from $changed.
      int dirty = $changed | (composer.f(modifier) ? 4 : 2) | (composer.f(promptText) ? 32 : 16) | (composer.h(words) ? 256 : 128) | (composer.h(onWordClick) ? 2048 : 1024);
      // Mask 1171 keeps bit 0 plus the low bit of each slot, and the result equals 1170 only when
      // bit 0 is clear and every slot holds its smaller value. So dirty 2+16+128+1024 gives false,
      // while 32 in place of 16 leaves 1154 and gives true.
      if (composer.Q(dirty & 1, (dirty & 1171) != 1170)) {
         Modifier2 columnModifier = PaddingModifiers.paddingHVOrDefault(20.0F, SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 2);
         HorizontalAlignment start = AlignmentHolder.start;
         ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LegacyArrangement.top, start, composer, 0);
         int keyHash = Long.hashCode(composer.T);
         CompositionLocalValues localValues = composer.l();
         Modifier2 materialized = androidx.compose.ui.b.c(composer, columnModifier);
         UiNodes.Companion.getClass();
         Function0 constructor = androidx.compose.ui.node.d.b;
         composer.d0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.m0();
         }

         // The setters are kept in locals because the nested word column passes the same ones.
         Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
         NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
         Function2 setLocalValues = androidx.compose.ui.node.d.e;
         NodeUpdater.set(composer, localValues, setLocalValues);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = androidx.compose.ui.node.d.g;
         NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
         Function1 nodeInit = androidx.compose.ui.node.d.h_2;
         NodeUpdater.init(composer, nodeInit);
         Function2 setModifier = androidx.compose.ui.node.d.d;
         NodeUpdater.set(composer, materialized, setModifier);
         ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
         String title = MiscUtils.applyTwoModifiers(20.0F, R.string.str_daily_challenge, composer, composer, modifierCompanion);
         Codec typographyLocal = CodecHolder.CODEC;
         Text.render(title, (Modifier2)null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography)composer.j(typographyLocal)).headerStyle, composer, 0, 0, 131070);
         ModifierHelpers.spacer(composer, SizeModifiers.height(modifierCompanion, 4.0F));
         // promptText's slot (bits 4-6) shifts right by 3 into bits 1-3, the slot of Text.render's
         // first argument, so 32 becomes 4.
         Text.render(promptText, (Modifier2)null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((CustomTypography)composer.j(typographyLocal)).promptStyle, 0L, ViewUtils2.intToTextUnit(24), null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213), composer, dirty >> 3 & 14, 0, 131070);
         // With an empty list only the title and prompt render; the example label and word column
         // are left out.
         if (!words.isEmpty()) {
            LayoutHelpers.spacerThenStartGroup(20.0F, -637425353, composer, composer, modifierCompanion);
            Text.render(StringResources_androidKt.stringResource(R.string.str_challenge_example, composer, 0), (Modifier2)null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography)composer.j(typographyLocal)).exampleLabelStyle, composer, 0, 0, 131070);
            ModifierHelpers.spacer(composer, SizeModifiers.height(modifierCompanion, 20.0F));
            ColumnPolicy wordsPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(10.0F, true, new ErrorReporter((byte)25)), start, composer, 6);
            int wordsKeyHash = Long.hashCode(composer.T);
            CompositionLocalValues wordsLocalValues = composer.l();
            Modifier2 wordsModifier = androidx.compose.ui.b.c(composer, modifierCompanion);
            composer.d0();
            if (composer.S) {
               composer.k(constructor);
            } else {
               composer.m0();
            }

            NodeUpdater.set(composer, wordsPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, wordsLocalValues, setLocalValues);
            LayoutHelpers.setHashAndInit(wordsKeyHash, composer, setKeyHash, composer, nodeInit);
            NodeUpdater.set(composer, wordsModifier, setModifier);
            composer.Z(1727212665);
            // One button is emitted per element in list order, so a duplicate word gets its own
            // button.
            for (String word : (List<String>)words) {
               // Mask 7168 covers onWordClick's slot (bits 10-12); it equals 2048 only when
               // composer.h(onWordClick) returned true and $changed set nothing else there.
               boolean clickChanged = (dirty & 7168) == 2048;
               boolean invalid = composer.f(word) | clickChanged;
               Object onClick = composer.N();
               // A new BoundCallback is built when composer.f(word) or clickChanged is true, or
               // when composer.N() yields ComposerEmpty.INSTANCE; otherwise the object
               // composer.N() returned is passed on as is.
               if (invalid || onClick == ComposerEmpty.INSTANCE) {
                  onClick = new BoundCallback(onWordClick, word, (byte)6);
                  composer.j0(onClick);
               }

               PronunciationButton(0, composer, word, (Function0)onClick);
            }

            StringUtils2.endNodes(composer, false, true, false);
         } else {
            composer.Z(-636872778);
            composer.p(false);
         }

         LayoutHelpers.applyModifierWithFlag(modifierCompanion, 20.0F, composer, true);
      } else {
         composer.T();
      }

      // This runs after both branches, so the ChallengeCardRestart with the original arguments and
      // $changed is attached even when the body was skipped; a null scope records nothing.
      RecomposeScopeImpl scope = composer.r();
      if (scope != null) {
         scope.d = new ChallengeCardRestart(modifier, promptText, words, onWordClick, $changed);
      }

   }

   /**
    * Lays out a full-width row with the word at the start and a speaker chip of size 24 at the far
    * end; the chip receives onClick.
    */
   public static final void PronunciationButton(int $changed, Composer $composer, String text, Function0 onClick) {
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.b0(-1029723687);
      // text takes slot 0 (4 or 2) and onClick slot 1 (32 or 16); mask 19 equals 18 only when bit
      // 0 is clear and both slots hold the smaller value.
      int dirty = $changed | (composer.f(text) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
      if (composer.Q(dirty & 1, (dirty & 19) != 18)) {
         Modifier2 rowModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
         VerticalAlignment centerVertically = AlignmentHolder.centerVertically;
         RowPolicy rowPolicy = RowLayout.measurePolicy(LegacyArrangement.spaceBetween, centerVertically, composer, 54);
         int keyHash = Long.hashCode(composer.T);
         CompositionLocalValues localValues = composer.l();
         Modifier2 materialized = androidx.compose.ui.b.c(composer, rowModifier);
         UiNodes.Companion.getClass();
         Function0 constructor = androidx.compose.ui.node.d.b;
         composer.d0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.m0();
         }

         NodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.d.f);
         NodeUpdater.set(composer, localValues, androidx.compose.ui.node.d.e);
         NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g);
         NodeUpdater.init(composer, androidx.compose.ui.node.d.h_2);
         NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
         // dirty & 14 forwards text's slot as is, since text is also Text.render's first argument.
         Text.render(text, (Modifier2)null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography)composer.j(CodecHolder.CODEC)).wordStyle, composer, dirty & 14, 0, 131070);
         long iconTint = ColorConstants.primary;
         long iconBackground = ColorConstants.speakerBackground;
         // Shifting left by 12 moves onClick's slot from bits 4-6 to bits 16-18 (mask 458752), the
         // slot of the chip's sixth argument, which is onClick; for example, 32 becomes 131072.
         ViewUtils2.AnimatedSelectableChip(R.drawable.ic_chat_pronunciation_speaker, 24.0F, iconTint, new ColorValue2(iconBackground), 1.0F, onClick, Dimens.of(24.0F), null, false, composer, dirty << 12 & 458752 | 24624, 384);
         composer.p(true);
      } else {
         composer.T();
      }

      RecomposeScopeImpl scope = composer.r();
      if (scope != null) {
         scope.d = new RestartLambda((byte)2, $changed, text, onClick);
      }

   }

   /**
    * Draws a full-width box at 0.3 of the height with the illoId illustration cropped to fill it.
    * At its bottom start it pins a row with an editor-choice icon and a rounded pill holding a
    * bubble icon and the personalized label.
    */
   public static final void PersonalizedBadge(int illoId, Composer $composer, int $changed) {
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.b0(943477590);
      // illoId is an int, so its slot is filled through composer.d; dirty & 14 later forwards that
      // slot to painterResource.
      int dirty = $changed | (composer.d(illoId) ? 4 : 2);
      if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
         ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
         Modifier2 boxModifier = AppUtils2.withTint(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 0.3F), CornerRadiusUtils.ofOrZero(25.0F, 25.0F, 0.0F, 0.0F, 12));
         BoxPolicy boxPolicy = BoxLayout.measurePolicy(AlignmentHolder.center, false);
         int keyHash = Long.hashCode(composer.T);
         CompositionLocalValues localValues = composer.l();
         Modifier2 materialized = androidx.compose.ui.b.c(composer, boxModifier);
         UiNodes.Companion.getClass();
         // The constructor and setters are fetched once and reused for the nested row and pill.
         Function0 constructor = androidx.compose.ui.node.d.b;
         composer.d0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.m0();
         }

         Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
         NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
         Function2 setLocalValues = androidx.compose.ui.node.d.e;
         NodeUpdater.set(composer, localValues, setLocalValues);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = androidx.compose.ui.node.d.g;
         NodeUpdater.setKeyHash(composer, keyHashValue, setKeyHash);
         Function1 nodeInit = androidx.compose.ui.node.d.h_2;
         NodeUpdater.init(composer, nodeInit);
         Function2 setModifier = androidx.compose.ui.node.d.d;
         NodeUpdater.set(composer, materialized, setModifier);
         AsyncResultBase.image(PainterResolver.painterResource(illoId, composer, dirty & 14), SizeModifiers.fillMaxSize(modifierCompanion, 1.0F), null, ContentScales.crop, 0.0F, null, composer, 25016, 104);
         // The row fills the box, is inset by 20, and is then aligned to bottom start.
         Modifier2 paddedModifier = PaddingModifiers.paddingAll(SizeModifiers.fillMaxSize(modifierCompanion, 1.0F), 20.0F);
         Alignment2D bottomStart = AlignmentHolder.bottomStart;
         Modifier2 alignedModifier = AlignmentImpl.INSTANCE.align(paddedModifier, bottomStart);
         VerticalAlignment bottom = AlignmentHolder.bottom;
         RowPolicy rowPolicy = RowLayout.measurePolicy(LegacyArrangement.spaceBetween, bottom, composer, 54);
         int rowKeyHash = Long.hashCode(composer.T);
         CompositionLocalValues rowLocalValues = composer.l();
         Modifier2 rowModifier = androidx.compose.ui.b.c(composer, alignedModifier);
         composer.d0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.m0();
         }

         NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
         NodeUpdater.set(composer, rowLocalValues, setLocalValues);
         LayoutHelpers.setHashAndInit(rowKeyHash, composer, setKeyHash, composer, nodeInit);
         NodeUpdater.set(composer, rowModifier, setModifier);
         androidx.compose.ui.graphics.painter.a editorChoicePainter = PainterResolver.painterResource(R.drawable.ic_editor_choice, composer, 0);
         long iconTint = ColorConstants.primary;
         IconViews.icon(editorChoicePainter, null, modifierCompanion, iconTint, composer, 440, 0);
         // The pill gets a background rounded by 15, then padding of 5, 3, 9 and 3 around its icon
         // and label.
         Modifier2 pillModifier = PaddingModifiers.paddingEdges(AppUtils4.background(modifierCompanion, ColorConstants.badgeBackground, CornerRadiusUtils.ofAll(15.0F)), 5.0F, 3.0F, 9.0F, 3.0F);
         VerticalAlignment centerVertically = AlignmentHolder.centerVertically;
         RowPolicy pillPolicy = RowLayout.measurePolicy(LegacyArrangement.start, centerVertically, composer, 54);
         int pillKeyHash = Long.hashCode(composer.T);
         CompositionLocalValues pillLocalValues = composer.l();
         Modifier2 pillMaterialized = androidx.compose.ui.b.c(composer, pillModifier);
         composer.d0();
         if (composer.S) {
            composer.k(constructor);
         } else {
            composer.m0();
         }

         NodeUpdater.set(composer, pillPolicy, setMeasurePolicy);
         NodeUpdater.set(composer, pillLocalValues, setLocalValues);
         LayoutHelpers.setHashAndInit(pillKeyHash, composer, setKeyHash, composer, nodeInit);
         NodeUpdater.set(composer, pillMaterialized, setModifier);
         IconViews.icon(PainterResolver.painterResource(R.drawable.ic_bubble_chart, composer, 0), null, SizeModifiers.size(modifierCompanion, 16.0F), iconTint, composer, 440, 0);
         ModifierHelpers.spacer(composer, SizeModifiers.width(modifierCompanion, 3.0F));
         Text.render(StringResources_androidKt.stringResource(R.string.str_personalized, composer, 0), (Modifier2)null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyles.copy(((CustomTypography)composer.j(CodecHolder.CODEC)).badgeStyle, 0L, ViewUtils2.intToTextUnit(12), null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213), composer, 0, 0, 131070);
         StringUtils2.endNodes(composer, true, true, true);
      } else {
         composer.T();
      }

      RecomposeScopeImpl scope = composer.r();
      if (scope != null) {
         scope.d = new IntArgsLambda(illoId, $changed, (byte)7);
      }

   }

   /**
    * Wraps the challenge body in a ShadowedContainer whose content lambda captures words, state,
    * the extracted word list and a remembered answer handler.
    */
   public static final void LessonChallengeContent(LessonChallengeUiState state, boolean read, int words, Modifier2 modifier, Function1 onAnswer, Composer $composer, int $changed) {
      // Calling getClass() on a null state throws NullPointerException before any composer call.
      state.getClass();
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.b0(-759093289);
      int dirty = $changed;
      // A slot is computed from the composer only when the caller left it zero in $changed;
      // otherwise the caller's bits stand.
      if (($changed & 6) == 0) {
         int stateBits;
         label71: {
            if (composer.f(state)) {
               stateBits = 4;
               break label71;
            }

            stateBits = 2;
         }

         dirty = $changed | stateBits;
      }

      if (($changed & 48) == 0) {
         // Booleans go through composer.g and ints through composer.d, giving 32 or 16 and 256 or
         // 128.
         dirty |= composer.g(read) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= composer.d(words) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         int modifierBits;
         label63: {
            if (composer.f(modifier)) {
               modifierBits = 2048;
               break label63;
            }

            modifierBits = 1024;
         }

         dirty |= modifierBits;
      }

      // 24576 sets bits 13 and 14 whatever onAnswer is, so bit 13 always matches 9362 and the test
      // depends on bit 0 and the other four slots.
      dirty |= 24576;
      Function1 answerHandler;
      if (composer.Q(dirty & 1, (dirty & 9363) != 9362)) {
         Object remembered = composer.N();
         // A MultiCaseFunction is created only when composer.N() yields ComposerEmpty.INSTANCE;
         // otherwise whatever composer.N() returned is used.
         if (remembered == ComposerEmpty.INSTANCE) {
            remembered = new MultiCaseFunction((byte)2);
            composer.j0(remembered);
         }

         answerHandler = (Function1)remembered;
         LessonChallengeContentUi content = state.content;
         List exampleWords = null;
         LessonChallengeContentUi.ExampleWords wordsContent;
         // Only ExampleWords content supplies words; any other content, or a null words list,
         // falls back to EmptyList.INSTANCE, so wordList is never null.
         if (content instanceof LessonChallengeContentUi.ExampleWords) {
            wordsContent = (LessonChallengeContentUi.ExampleWords)content;
         } else {
            wordsContent = null;
         }

         if (wordsContent != null) {
            exampleWords = wordsContent.words;
         }

         List wordList = exampleWords == null ? EmptyList.INSTANCE : exampleWords;
         // dirty >> 9 & 14 moves modifier's slot (bits 10-12) to bits 1-3 for the container's
         // first argument, so 2048 becomes 4. dirty & 112 keeps read's slot in bits 4-6 for the
         // second argument.
         GeneralTakeawayCardsKt.ShadowedContainer(modifier, read, 0.0F, ComposableLambdas.rememberLambda(-134355363, new LessonChallengeLambda(words, state, wordList, answerHandler, (byte)1), composer), composer, dirty >> 9 & 14 | 3456 | dirty & 112, 0);
      } else {
         composer.T();
         answerHandler = onAnswer;
      }

      RecomposeScopeImpl scope = composer.r();
      if (scope != null) {
         scope.d = new ContentRestartLambda(state, read, words, modifier, answerHandler, $changed, (byte)1);
      }

   }
}
