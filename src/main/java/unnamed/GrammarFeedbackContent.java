/*
 * Implements a Compose content lambda of three arguments whose body is chosen by a variant byte:
 * an item layout with optional prefetching (0), a rephrase sheet (1), a labelled row (2), grammar
 * feedback (3), a league unlock card (4), a message translate sheet (5), an animated conversation
 * list (6) and, for any other byte, a daily-words filter column. invoke receives an argument, the
 * ComposerImpl and an int of change flags. Each body casts the captured objects it needs and
 * caches callbacks in the composer's remembered slots, treating the EMPTY sentinel as a first run.
 * Every body except variant 0 can skip to the group end.
 */
package unnamed;

import android.view.View;

import com.rentavo.app.R;
import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi;
import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.res.StringResources_androidKt;

// Several composable lambdas share this class; the variant picks the body.
public final class GrammarFeedbackContent implements Function3 {
   /**
    * Selects the branch of invoke; it is fixed per instance, so one object always renders the same
    * piece of UI.
    */
   public final byte variant;
   /**
    * The captured values are typed only by the branch that reads them, and each branch casts the
    * ones it uses. A constructor call that does not match its variant fails with a
    * ClassCastException when invoke runs.
    */
   public final Object captured0;
   public final Object captured1;
   public final Object captured2;
   public final Object captured3;

   /**
    * Builds variant 3, grammar feedback; the arguments are stored in captured0 to captured3 in the
    * order given.
    */
   public GrammarFeedbackContent(GrammarFeedbackUi feedback, GrammarPageState grammarPageState, MutableState sheetState, Function1 onAction) {
      this.variant = 3;
      this.captured0 = feedback;
      this.captured1 = grammarPageState;
      this.captured2 = sheetState;
      this.captured3 = onAction;
   }

   /**
    * Remembered values are looked up by position within the current group. The sequence of
    * rememberedValue calls inside a branch must therefore stay the same across recompositions, or
    * a slot written by one call is read back by another and its cast fails.
    */
   @Override
   public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      // EMPTY marks a slot that has never been written; comparing by identity tells a first
      // composition from a recomposition.
      AppSessionTracker empty = ComposerEmpty.EMPTY;
      switch (this.variant) {
         case 0: {
            // Variant 0 takes a SaveableStateHolder as its first argument and never reads the
            // change flags, so it runs in full every time it is invoked.
            PrefetchState prefetchState = (PrefetchState) this.captured0;
            Modifier modifier = (Modifier) this.captured1;
            ItemMeasurePolicy measurePolicy = (ItemMeasurePolicy) this.captured3;
            MutableState itemProviderState = (MutableState) this.captured2;
            SaveableStateHolder saveableStateHolder = (SaveableStateHolder) firstArg;
            ComposerImpl composer = (ComposerImpl) secondArg;
            // The item content factory is created once and then reused. It reads its item provider
            // through a StateReadLambda over itemProviderState, so later changes to that state
            // reach the factory without rebuilding it.
            Object factoryValue = composer.rememberedValue();
            if (factoryValue == empty) {
               factoryValue = new ItemContentFactory(saveableStateHolder, new StateReadLambda(itemProviderState, (byte) 11));
               composer.updateRememberedValue(factoryValue);
            }
            ItemContentFactory itemContentFactory = (ItemContentFactory) factoryValue;
            Object stateValue = composer.rememberedValue();
            if (stateValue == empty) {
               // The layout state wraps the factory remembered just above, so it must come after
               // that slot; it is likewise built only once.
               stateValue = new androidx.compose.ui.layout.l(new TaggedHolder3(itemContentFactory));
               composer.updateRememberedValue(stateValue);
            }
            androidx.compose.ui.layout.l subcomposeState = (androidx.compose.ui.layout.l) stateValue;
            // Prefetching is wired up only when a PrefetchState is given. Otherwise an empty
            // replace group with its own key keeps the slot layouts of the two branches apart.
            if (prefetchState != null) {
               composer.startReplaceGroup(1743490539);
               composer.startReplaceGroup(887527095);
               // A non-null robolectricScheduler is used in place of the view-based one. Otherwise
               // one scheduler per View is shared through the view tag, so several layouts hosted
               // in the same view reuse a single ViewPrefetchScheduler.
               PrefetchScheduler scheduler = RobolectricDetector.robolectricScheduler;
               if (scheduler != null) {
                  composer.startReplaceGroup(1345554384);
               } else {
                  composer.startReplaceGroup(1345603457);
                  View view = (View) composer.consume(androidx.compose.ui.platform.g.f);
                  boolean viewChanged = composer.changed(view);
                  Object schedulerValue = composer.rememberedValue();
                  // The scheduler is looked up again when the hosting View changes, because the
                  // cached one came from the old view's tag.
                  if (viewChanged || schedulerValue == empty) {
                     PrefetchScheduler viewScheduler = null;
                     // Reuse the scheduler already attached to the view, if any
                     Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                     if (tag instanceof PrefetchScheduler) {
                        viewScheduler = (PrefetchScheduler) tag;
                     }
                     if (viewScheduler == null) {
                        viewScheduler = new ViewPrefetchScheduler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
                     }
                     schedulerValue = viewScheduler;
                     composer.updateRememberedValue(schedulerValue);
                  }
                  scheduler = (PrefetchScheduler) schedulerValue;
               }
               // These two ends close the scheduler-branch group and the group opened second; the
               // end after the effect closes the first. Starts and ends stay balanced at three
               // each, and adding a group without its end breaks that.
               composer.end(false);
               composer.end(false);
               Object[] keys = {prefetchState, itemContentFactory, subcomposeState, scheduler};
               // Uses | rather than || so that every changed call runs and records its key in the
               // composer, even after an earlier call has already reported a change.
               boolean keysChanged = composer.changed(prefetchState) | composer.changedInstance(itemContentFactory) | composer.changedInstance(subcomposeState) | composer.changedInstance(scheduler);
               Object effect = composer.rememberedValue();
               // The effect callback is rebuilt whenever any of the four objects changes, and the
               // same four objects are passed as the keys of disposableEffect.
               if (keysChanged || effect == empty) {
                  effect = new UpdateAction(prefetchState, itemContentFactory, subcomposeState, scheduler, (byte) 6);
                  composer.updateRememberedValue(effect);
               }
               ComposeUtils2.disposableEffect(keys, (Function1) effect, composer);
               composer.end(false);
            } else {
               composer.startReplaceGroup(1744076749);
               composer.end(false);
            }
            int initMarker = LazyLayoutState.initMarker;
            if (prefetchState != null) {
               // With prefetching, a TraversablePrefetchStateModifierElement is appended to the
               // caller's modifier; if then returns null, the null check keeps the original
               // modifier.
               Modifier withPrefetch = modifier.then(new TraversablePrefetchStateModifierElement(prefetchState));
               if (withPrefetch != null) {
                  modifier = withPrefetch;
               }
            }
            // The measure lambda closes over both the factory and the policy, so it is replaced
            // when either one changes.
            boolean policyChanged = composer.changed(itemContentFactory) | composer.changed(measurePolicy);
            Object measureValue = composer.rememberedValue();
            if (policyChanged || measureValue == empty) {
               measureValue = new MeasureLambda(itemContentFactory, measurePolicy, (byte) 25);
               composer.updateRememberedValue(measureValue);
            }
            androidx.compose.ui.layout.e.c(subcomposeState, modifier, (Function2) measureValue, composer, 8);
            return Unit.INSTANCE;
         }
         case 1: {
            RephraseContentState contentState = (RephraseContentState) this.captured0;
            Function1 onAction = (Function1) this.captured1;
            CoroutineContextProvider scopeProvider = (CoroutineContextProvider) this.captured3;
            RephraseSheetState rephraseSheetState = (RephraseSheetState) this.captured2;
            int changed = (Integer) thirdArg;
            ComposerImpl composer = (ComposerImpl) secondArg;
            // Example of the skip test used here and in the later variants: changed = 16 gives 16
            // & 0x11 = 16, so the second argument is false; changed = 17 gives 17, which is not
            // 16, so it is true. Bit 0 is also passed on its own.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               boolean invalid = composer.changedInstance(scopeProvider) | composer.changed(rephraseSheetState);
               Object onDismiss = composer.rememberedValue();
               if (invalid || onDismiss == empty) {
                  // The dismiss callback captures the coroutine context provider and the sheet
                  // state. It is recreated when the provider instance or the sheet state changes,
                  // so it never holds stale ones.
                  onDismiss = new com.rentavo.presentation.features.chatfeedback.ChatFeedbackScreenLambda(scopeProvider, rephraseSheetState);
                  composer.updateRememberedValue(onDismiss);
               }
               RephraseSheet.content(contentState, onAction, (Function0) onDismiss, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Function2 labelText = (Function2) this.captured0;
            Function3 content = (Function3) this.captured3;
            Function0 onClick = (Function0) this.captured2;
            LabelRowScope scope = (LabelRowScope) firstArg;
            int changed = (Integer) thirdArg;
            // If neither bit 1 nor bit 2 is set, the composer is asked whether scope changed: 4
            // means changed, 2 means unchanged. For example, changed = 0 with an unchanged scope
            // becomes 2.
            if ((changed & 6) == 0) {
               changed |= ((ComposerImpl) secondArg).changed(scope) ? 4 : 2;
            }
            // Continuing the example, 2 & 0x13 = 2, which is not 18, so shouldRun is true. A
            // masked value of exactly 18 (unchanged scope plus bit 4) is the only one that allows
            // a skip.
            boolean shouldRun = (changed & 0x13) != 18;
            ComposerImpl composer = (ComposerImpl) secondArg;
            if (composer.shouldExecute(changed & 1, shouldRun)) {
               // The label comes from invoking the composable labelText with this composer and
               // zero flags. A result made only of whitespace, or an empty one, goes to
               // Preconditions.throwIllegalArgument.
               String label = (String) labelText.invoke(composer, 0);
               if (StringsKt.isBlank(label)) {
                  Preconditions.throwIllegalArgument("Label must not be blank");
               }
               androidx.compose.runtime.internal.a labelContent = UiComposables.labelContent;
               Boolean enabled = Boolean.TRUE;
               // Moves the scope's flags from bits 1 to 3 into bits 10 to 12. For example, 4 << 9
               // = 0x800, which lies inside the 0x1c00 mask; only those bits are passed to
               // labelContent.
               Integer contentChanged = changed << 9 & 0x1c00;
               labelContent.invoke(ModifierCompanion.INSTANCE, label, enabled, scope, content, onClick, composer, contentChanged);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            GrammarFeedbackUi feedback = (GrammarFeedbackUi) this.captured0;
            GrammarPageState grammarPageState = (GrammarPageState) this.captured1;
            MutableState sheetState = (MutableState) this.captured2;
            Function1 onAction = (Function1) this.captured3;
            int changed = (Integer) thirdArg;
            ComposerImpl composer = (ComposerImpl) secondArg;
            // The three text styles come from the CustomTypography provided under CODEC, which is
            // consumed once for each style.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               String text = feedback.text;
               Codec typographyKey = CodecHolder.CODEC;
               AnnotatedTextSource annotatedStyle = ((CustomTypography) composer.consume(typographyKey)).annotatedStyle;
               SpanStyleSpec primarySpanStyle = ((CustomTypography) composer.consume(typographyKey)).primarySpanStyle;
               SpanStyleSpec secondarySpanStyle = ((CustomTypography) composer.consume(typographyKey)).secondarySpanStyle;
               PhraseFeedbackTypeUi feedbackType = PhraseFeedbackTypeUi.Grammar;
               SheetTypeUi sheetTypeUi = SheetTypeMapper.map(grammarPageState.sheetType, composer);
               FeedbackDisplayMode displayMode = FeedbackDisplayMode.DEFAULT;
               // Two callbacks are built from onAction with distinct ActionLambda variants 11 and
               // 12. Each has its own remembered slot and its own changed check, so both are
               // rebuilt when onAction changes, and the order of the two slots must stay fixed.
               boolean actionChanged = composer.changed(onAction);
               Object firstAction = composer.rememberedValue();
               if (actionChanged || firstAction == empty) {
                  firstAction = new ActionLambda(onAction, (byte) 11);
                  composer.updateRememberedValue(firstAction);
               }
               Function1 onFirstAction = (Function1) firstAction;
               Modifier paddedModifier = AppHelpers.symmetricPadding(0.0F, companion, 5.0F, 1);
               boolean actionChangedAgain = composer.changed(onAction);
               Object secondAction = composer.rememberedValue();
               if (actionChangedAgain || secondAction == empty) {
                  secondAction = new ActionLambda(onAction, (byte) 12);
                  composer.updateRememberedValue(secondAction);
               }
               ChatUiHelpers.PhraseFeedbackSection(text, annotatedStyle, primarySpanStyle, secondarySpanStyle, feedbackType, sheetTypeUi, displayMode, sheetState, onFirstAction, paddedModifier, (Function1) secondAction, null, null, composer, 806903808,
                     6144);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            // Variant 4 renders the league unlock card. When leagueEvent and participant are both
            // null, it shows the unlock wording; if either is present, it shows the join wording.
            StudentLeagueInfoUi leagueInfo = (StudentLeagueInfoUi) this.captured0;
            LeagueEventUi leagueEvent = leagueInfo.leagueEvent;
            LeagueParticipant participant = (LeagueParticipant) this.captured1;
            Function0 action = (Function0) this.captured3;
            String containerDescription = (String) this.captured2;
            int changed = (Integer) thirdArg;
            ComposerImpl composer = (ComposerImpl) secondArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               ModifierCompanion modifier = ModifierCompanion.INSTANCE;
               ModifierHelpers.spacer(composer, ModifierExtensions.height(modifier, 39.0F));
               Modifier boxModifier = AppHelpers.edgePadding(ModifierExtensions.wrapContentDefault(modifier, 3), 0.0F, 0.0F, 0.0F, 16.0F, 7);
               BoxAlignment alignment = AlignmentHolder.boxAlignment;
               MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(alignment, false);
               // The Box node is emitted by hand. startReusableNode comes first, then createNode
               // while inserting or useNode when reusing. The policy, composition locals, key
               // hash, apply step and materialized modifier are pushed before any children.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionContext localMap = composer.currentCompositionLocalMap();
               Modifier materialized = androidx.compose.ui.b.c(composer, boxModifier);
               Function0 constructor = androidx.compose.ui.node.d.b;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, boxPolicy, androidx.compose.ui.node.d.f);
               NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e);
               NodeUpdater.setCompositeKeyHash(composer, keyHash, androidx.compose.ui.node.d.g);
               NodeUpdater.apply(composer, androidx.compose.ui.node.d.h_2);
               NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d);
               androidx.compose.ui.graphics.painter.a frame = PainterResolver.painterResource(R.drawable.ic_unlock_league_frame, composer, 0);
               BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
               UiComposables.image(frame, ModifierExtensions.fillMaxWidth(boxScope.align(modifier, alignment), 1.0F), null, null, 0.0F, null, composer, 56, 120);
               TextComposables.centeredText(containerDescription, ModifierExtensions.size(boxScope.align(ClipModifiers.clip(AppHelpers.edgePadding(modifier, 0.0F, 17.0F, 0.0F, 0.0F, 13), CornerRadiusUtils.DEFAULT_SHAPE), alignment), 48.0F), composer,
                     1572912, 4024);
               // Closes the Box, so the texts and button below are emitted as its siblings rather
               // than inside it.
               composer.end(true);
               // Example: with no leagueEvent and no participant, the card shows Unlock_league and
               // the plain subtitle; with either one present, it shows join_league_btn and the
               // this-week subtitle.
               String title = StringResources_androidKt.stringResource(leagueEvent == null && participant == null ? R.string.Unlock_league : R.string.join_league_btn, composer, 0);
               Codec typographyKey = CodecHolder.CODEC;
               TextStyle headlineStyle = ((CustomTypography) composer.consume(typographyKey)).headlineStyle;
               BasicTextComposables.text(title, AppHelpers.edgePadding(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), 0L, null, 0L, null, null, 0L, null, 0L, 0,
                     false, 0, 0, headlineStyle, composer, 48, 0, 131068);
               String subtitle = StringResources_androidKt.stringResource(leagueEvent == null && participant == null ? R.string.str_complete_a_lesson_to_compete
                     : R.string.str_complete_a_lesson_to_compete_this_week, composer, 0);
               TextStyle bodyStyle = ((CustomTypography) composer.consume(typographyKey)).bodyStyle;
               BasicTextComposables.text(subtitle, null, 0L, null, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                     130046);
               // The button text is start lesson only while progress.lessonCount is zero; any
               // other count shows continue talking. The captured action is passed to
               // primaryButton.
               String buttonText = StringResources_androidKt.stringResource(leagueInfo.progress.lessonCount == 0 ? R.string.button_start_lesson : R.string.button_continue_talking, composer, 0);
               long containerColor = AppColors.primaryColor;
               long contentColor = AppColors.secondaryColor;
               ButtonComposables.primaryButton(buttonText, containerColor, true, false, ModifierExtensions.height(AppHelpers.edgePadding(modifier, 0.0F, 16.0F, 0.0F, 20.0F, 5), 55.0F), null, 0L, contentColor,
                     action, null, null, 0L, 0L, 0L, null, composer, 28032, 0, 32352);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            com.rentavo.presentation.features.chattranslate.MessageTranslateViewModel viewModel = (com.rentavo.presentation.features.chattranslate.MessageTranslateViewModel) this.captured0;
            String userId = (String) this.captured1;
            ViewModelStore viewModelStore = (ViewModelStore) this.captured3;
            Function0 onDismiss = (Function0) this.captured2;
            int changed = (Integer) thirdArg;
            ComposerImpl composer = (ComposerImpl) secondArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // The dismiss action is a RunnableAction over the ViewModelStore and onDismiss,
               // rebuilt when the store instance or onDismiss changes. The bottom sheet receives
               // this wrapper, not the raw onDismiss.
               boolean invalid = composer.changedInstance(viewModelStore) | composer.changed(onDismiss);
               Object dismissAction = composer.rememberedValue();
               if (invalid || dismissAction == empty) {
                  dismissAction = new RunnableAction(viewModelStore, onDismiss, (byte) 1);
                  composer.updateRememberedValue(dismissAction);
               }
               com.rentavo.presentation.features.chattranslate.MessageTranslateBottomSheetKt.MessageTranslateBottomSheet(viewModel, userId, (Function0) dismissAction, null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 6: {
            ValueState conversations = (ValueState) this.captured0;
            Function1 onLoadMore = (Function1) this.captured1;
            Function1 subscribe = (Function1) this.captured3;
            Function1 syncSettings = (Function1) this.captured2;
            int changed = (Integer) thirdArg;
            ComposerImpl composer = (ComposerImpl) secondArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               ModifierHelpers.spacer(composer, ModifierExtensions.size(companion, 30.0F));
               // The value of conversations is cast to List without a check, so it must hold one.
               // Each item gets the three callbacks through ItemContentLambda, and the list sits
               // between two 30-unit spacers.
               com.rentavo.presentation.ui.composeviews.animationUtils.AnimationUtilsKt.animatedItems((List) conversations.getValue(), null, null,
                     ButtonComposables.rememberComposableLambda(1030262403, new ItemContentLambda(onLoadMore, subscribe, syncSettings), composer), composer, 3072);
               ModifierHelpers.spacer(composer, ModifierExtensions.size(companion, 30.0F));
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            // Reached for every variant not matched above. Emits a column node holding a row with
            // the vocabulary icon and title, a second row with the active filter text and an icon,
            // a spacer and the filter list.
            ArrayList filtersList = (ArrayList) this.captured0;
            Function1 onFilterChanged = (Function1) this.captured1;
            Function0 onShowMoreClickEvent = (Function0) this.captured3;
            String activeFilter = (String) this.captured2;
            int changed = (Integer) thirdArg;
            ComposerImpl composer = (ComposerImpl) secondArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(ArrangementConstants.columnArrangement, AlignmentHolder.columnAlignment, composer, 0);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionContext localMap = composer.currentCompositionLocalMap();
               Modifier columnModifier = androidx.compose.ui.b.c(composer, companion);
               Function0 constructor = androidx.compose.ui.node.d.b;
               // Each of the three node blocks uses the same emit sequence. The setter functions
               // are fetched once and reused for the nested rows, where setKeyHashAndApply
               // combines the key-hash and apply steps.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
               NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
               Function2 setLocalMap = androidx.compose.ui.node.d.e;
               NodeUpdater.set(composer, localMap, setLocalMap);
               Integer boxedKeyHash = keyHash;
               Function2 setKeyHash = androidx.compose.ui.node.d.g;
               NodeUpdater.setCompositeKeyHash(composer, boxedKeyHash, setKeyHash);
               Function1 applyNode = androidx.compose.ui.node.d.h_2;
               NodeUpdater.apply(composer, applyNode);
               Function2 setModifier = androidx.compose.ui.node.d.d;
               NodeUpdater.set(composer, columnModifier, setModifier);
               Modifier headerRowModifier = ModifierExtensions.fillMaxWidth(companion, 1.0F);
               VerticalAlignment headerRowAlignment = AlignmentHolder.headerRowAlignment;
               RowMeasurePolicy headerRowPolicy = RowMeasurePolicies.rowMeasurePolicy(ArrangementConstants.headerRowArrangement, headerRowAlignment, composer, 48);
               int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionContext headerLocalMap = composer.currentCompositionLocalMap();
               Modifier headerMaterialized = androidx.compose.ui.b.c(composer, headerRowModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, headerRowPolicy, setMeasurePolicy);
               NodeUpdater.set(composer, headerLocalMap, setLocalMap);
               NodeUpdateHelpers.setKeyHashAndApply(headerKeyHash, composer, setKeyHash, composer, applyNode);
               NodeUpdater.set(composer, headerMaterialized, setModifier);
               UiComposables.image(PainterResolver.painterResource(R.drawable.ic_vocabulary, composer, 0), ModifierExtensions.size(companion, 20.0F), null, ContentScaling.defaultScale, 0.0F, null, composer,
                     25016, 104);
               String title = StringResources_androidKt.stringResource(R.string.my_daily_words, composer, 0);
               VocabularyHeader.title(48, composer, AppHelpers.symmetricPadding(10.0F, companion, 0.0F, 2), title);
               Modifier valueRowModifier = ModifierExtensions.fillMaxWidth(companion, 1.0F);
               VerticalAlignment valueRowAlignment = AlignmentHolder.valueRowAlignment;
               RowMeasurePolicy valueRowPolicy = RowMeasurePolicies.rowMeasurePolicy(ArrangementConstants.valueRowArrangement, valueRowAlignment, composer, 54);
               int valueKeyHash = Long.hashCode(composer.compoundKeyHash);
               CompositionContext valueLocalMap = composer.currentCompositionLocalMap();
               Modifier valueMaterialized = androidx.compose.ui.b.c(composer, valueRowModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, valueRowPolicy, setMeasurePolicy);
               NodeUpdater.set(composer, valueLocalMap, setLocalMap);
               NodeUpdateHelpers.setKeyHashAndApply(valueKeyHash, composer, setKeyHash, composer, applyNode);
               NodeUpdater.set(composer, valueMaterialized, setModifier);
               VocabularyHeader.value(0, 2, composer, null, activeFilter);
               VocabularyHeader.icon(composer, 6);
               // The ends close nodes in reverse order of opening: the value row, then the header
               // row it was opened inside, and after the list the column. Moving an end changes
               // which node later children land in.
               composer.end(true);
               composer.end(true);
               ModifierHelpers.spacer(composer, ModifierExtensions.height(companion, 16.0F));
               // The filter list receives onFilterChanged and the show-more event directly;
               // activeFilter appears only as the value text above.
               ItemList.content(filtersList, onFilterChanged, onShowMoreClickEvent, null, 0, composer, 0, 24);
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Generic constructor for the other variants. The third parameter is stored in captured3 and
    * the fourth in captured2, so callers pass values in the order captured0, captured1, captured3,
    * captured2.
    */
   public GrammarFeedbackContent(Object first, Object second, Object fourth, Object third, byte variant) {
      this.variant = variant;
      this.captured0 = first;
      this.captured1 = second;
      this.captured3 = fourth;
      this.captured2 = third;
   }

   /**
    * Builds variant 2: labelHost goes to captured1, content to captured3 and onClick to captured2.
    */
   public GrammarFeedbackContent(Function2 labelText, LabelHost labelHost, Function3 content, Function0 onClick) {
      this.variant = 2;
      this.captured0 = labelText;
      this.captured1 = labelHost;
      this.captured3 = content;
      this.captured2 = onClick;
   }
}
