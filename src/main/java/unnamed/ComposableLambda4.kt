/*
 * Acts as many different composable content lambdas in one Function2 class, with the byte `kind`
 * choosing which body runs. Each constructor stores up to four untyped values in `modifier`,
 * `primary`, `secondary` and `content`, and `invoke` casts them back to the types its branch
 * expects. `invoke` receives the Composer as `p1` and the changed bitmask as `p2`. Most branches
 * forward the four values to another composable with fresh changed flags. Kinds 1, 2, 4 and 14
 * build their layout inline and read `p2` to decide whether to run or skip. A value that does not
 * match its kind fails its cast with a ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.unit.LayoutDirection
import com.rentavo.presentation.features.chat.ChatFragment
import com.rentavo.presentation.features.chat.views.ChatBottomBarKt
import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi
import com.rentavo.presentation.features.chattranslate.MessageTranslateHostKt
import com.rentavo.presentation.features.chattranslate.MessageTranslateViewModel
import com.rentavo.presentation.parcelable.dailyword.DailyWordUiState
import com.rentavo.presentation.ui.composeviews.animationUtils.AnimationUtilsKt
import com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay.RandomRolePlayViewKt
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.PronunciationFeedbackType
import com.rentavo.presentation.ui.screens.onboarding.craftingexperience.CraftingExperienceLayoutKt

/**
 * Composable content lambda whose body is selected by [kind].
 */
class ComposableLambda4 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in `invoke`. Values 0 to 15 have their own branch, and any other value,
     * such as 16, falls through to the ScenarioNavBar branch.
     */
    @JvmField
    val kind: Byte
    /**
     * What each of the four slots holds depends on `kind`. For example, this field is a Modifier
     * for kind 1, a ChatLayoutState for kind 4, a VideoLessonItem for kind 14 and an AppTypography
     * for kind 6.
     */
    @JvmField
    val modifier: Any?
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val content: Any?

    constructor(
        modifier: Modifier,
        primary: MutableState<*>,
        content: ComposableLambdaImpl,
        secondary: BasicTextContextMenuProvider
    ) {
        // This constructor always produces kind 2, the positioned box that hosts a text context
        // menu.
        kind = 2
        this.modifier = modifier
        this.primary = primary
        this.content = content
        this.secondary = secondary
    }

    /**
     * This constructor always produces kind 1, the faded quote column. The String becomes the
     * quote text and the TextStyle its style.
     */
    constructor(modifier: Modifier, primary: State<*>, secondary: String, content: TextStyle) {
        kind = 1
        this.modifier = modifier
        this.primary = primary
        this.secondary = secondary
        this.content = content
    }

    /**
     * This constructor fixes kind 3 and does not store `marker`. The first lambda goes into
     * `content` and the second into `secondary`, and `invoke` passes them to checklistItemContent
     * in that same order.
     */
    constructor(
        primary: PhraseFeedbackTypeUi,
        content: ComposableLambdaImpl,
        secondary: ComposableLambdaImpl,
        modifier: Modifier,
        marker: Int
    ) {
        kind = 3
        this.primary = primary
        this.content = content
        this.secondary = secondary
        this.modifier = modifier
    }

    /**
     * The caller supplies `kind` here, so the argument types must match that kind's branch.
     * `marker` is not stored.
     */
    constructor(
        modifier: Any?,
        primary: Any?,
        secondary: Any?,
        content: ComposableLambda,
        marker: Int,
        kind: Byte
    ) {
        this.kind = kind
        this.modifier = modifier
        this.primary = primary
        this.secondary = secondary
        this.content = content
    }

    /**
     * This generic constructor takes `primary` first and a caller-chosen `kind`.
     */
    constructor(primary: Any?, modifier: Any?, secondary: Any?, content: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.modifier = modifier
        this.secondary = secondary
        this.content = content
    }

    /**
     * Same as the five-argument constructor except for the extra `marker` parameter, which is
     * ignored.
     */
    constructor(primary: Any?, modifier: Any?, secondary: Any?, content: Any?, marker: Int, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.modifier = modifier
        this.secondary = secondary
        this.content = content
    }

    /**
     * In this constructor `content` must be a Function0 and `modifier` a Modifier. `marker` is not
     * stored.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        content: Function0<*>,
        modifier: Modifier,
        marker: Int,
        kind: Byte
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.content = content
        this.modifier = modifier
    }

    /**
     * The changed mask `p2` is read only by the inline branches. The forwarding branches compute
     * their own flags with updateChangedFlags and ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val top = Arrangement.Top
        val baseModifier = Modifier
        // This is the sentinel that `rememberedValue` returns when a slot holds nothing yet. The
        // remember steps below compare against it to build a value only once.
        val emptySlot = Composer.Empty
        when (kind.toInt()) {
            0 -> {
                // Kind 0 delegates to an animated column, with `primary` as the item list and
                // `secondary` as its AnimationConfig.
                AnimationUtilsKt.animatedColumn(
                    primary as List<*>,
                    modifier as Modifier,
                    secondary as AnimationConfig,
                    content as ComposableLambdaImpl,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(3073)
                )
            }
            1 -> {
                val quoteModifier = modifier as Modifier
                val alphaState = primary as State<*>
                val quote = secondary as String
                val quoteStyle = content as TextStyle
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // This is true unless the two low bits of the changed mask equal 2. For example, a
                // mask of 2 gives false, and together with a clear low bit it lets the composer
                // skip. A mask of 3 sets the low bit, and a mask of 0 or 1 gives true.
                val parametersChanged = (changed and 3) != 2
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // Reading `alphaState.value` during composition ties this lambda to that
                    // state, so a change in alpha recomposes it. The value goes through Number
                    // first, so any numeric state type works.
                    val fadedModifier = DrawModifiers.alpha(quoteModifier, (alphaState.value as Number).toFloat())
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materialize(composer, fadedModifier)
                    // The measure policy, key hash, locals and materialized modifier are all
                    // computed before the node is opened, because the Updater calls below apply
                    // them to that node.
                    val constructor = ComposeUiNode.Constructor
                    // Emit the column layout node
                    composer.startReusableNode()
                    // On the first composition a new layout node is created. On later compositions
                    // the existing node is reused, and the Updater calls only apply values that
                    // changed.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // This is the standard order for setting up a node: measure policy,
                    // composition locals, key hash, reconcile, then modifier.
                    Updater.set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.setInt(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile(composer, ComposeUiNode.OnReconcile)
                    Updater.set(composer, materialized, ComposeUiNode.SetModifier)
                    // This spacer and the one at the bottom both have weight 1f. They split the
                    // leftover height equally, which keeps the quote block centred vertically.
                    UiElements.spacer(composer, ColumnScopeModifiers.weight(baseModifier, 1.0f))
                    // The opening-quote icon sits 46 from the start edge, mirroring the closing
                    // quote's 46 end padding.
                    ImageComposables.vectorImage(
                        ResourceLoaders.vectorResource(com.rentavo.app.R.drawable.ic_stories_opened_quote, composer, 6),
                        UiHelpers2.padding(baseModifier, 46.0f, 0.0f, 0.0f, 0.0f, 14), null, null, composer, 432, 120
                    )
                    // The quote text is padded 40 horizontally and 30 vertically, then centred
                    // horizontally inside the column.
                    val textModifier = UiHelpers2.paddingSymmetric(baseModifier, 40.0f, 30.0f)
                    TextComposables.text(
                        quote, ModifierOutlines.alignHorizontally(Alignment.CenterHorizontally, textModifier), 0L,
                        null, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, quoteStyle, composer,
                        0, 0, 130044
                    )
                    val closedQuote = ResourceLoaders.vectorResource(
                        com.rentavo.app.R.drawable.ic_stories_closed_quote, composer, 6
                    )
                    val end = Alignment.End
                    // Aligning to End with end padding places the closing quote at the opposite
                    // corner from the opening quote.
                    ImageComposables.vectorImage(
                        closedQuote, UiHelpers2.padding(HorizontalAlignElement(end), 0.0f, 0.0f, 46.0f, 0.0f, 11),
                        null, null, composer, 48, 120
                    )
                    UiElements.spacer(composer, ColumnScopeModifiers.weight(baseModifier, 1.0f))
                    // Closes the column node opened by startReusableNode. Without this call the
                    // composer's group stack would stay unbalanced.
                    composer.end(true)
                } else {
                    // When skipping, the previously emitted column stays as it was.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val boxModifier = modifier as Modifier
                val coordinatesState = primary as MutableState<*>
                val boxContent = content as ComposableLambdaImpl
                val menuProvider = secondary as BasicTextContextMenuProvider
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // The position callback is built only when the slot is empty and is then
                    // reused on every recomposition. It wraps the same `coordinatesState` that the
                    // anchor getter below reads.
                    var positionCallback = composer.rememberedValue()
                    if (positionCallback === emptySlot) {
                        positionCallback = StateSetterLambda(coordinatesState, 2.toByte())
                        composer.updateRememberedValue(positionCallback)
                    }
                    // The callback runs through onGloballyPositioned on the box's own modifier, so
                    // it reports the coordinates of the box that holds the content.
                    val positionedModifier = UiElements.onGloballyPositioned(
                        boxModifier, positionCallback as Function1<*, *>
                    )
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materialize(composer, positionedModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emit the box layout node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set(composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile(composer, ComposeUiNode.OnReconcile)
                    Updater.set(composer, materialized, ComposeUiNode.SetModifier)
                    // The caller's content is invoked while the box node is open, so whatever it
                    // emits becomes the box's children.
                    boxContent.invoke(composer, 0)
                    // This second remembered slot is read after the content. Slot reads must occur
                    // in the same order on every composition, so moving or removing either
                    // remember step would shift the slots.
                    var anchorProvider = composer.rememberedValue()
                    if (anchorProvider === emptySlot) {
                        anchorProvider = StateGetterLambda(coordinatesState, 2.toByte())
                        composer.updateRememberedValue(anchorProvider)
                    }
                    // The context menu is emitted inside the same box after the content. Its
                    // anchor getter reads the coordinates stored by the position callback.
                    menuProvider.ContextMenu(anchorProvider as Function0<*>, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Kind 3 forwards `content` before `secondary`, which matches the order of the
                // kind 3 constructor's lambda parameters.
                ComposeFunctions.checklistItemContent(
                    primary as PhraseFeedbackTypeUi,
                    content as ComposableLambdaImpl,
                    secondary as ComposableLambdaImpl,
                    modifier as Modifier,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(3505)
                )
            }
            4 -> {
                val fragment = primary as ChatFragment
                // In this kind the `modifier` slot carries a ChatLayoutState, not a Modifier.
                val layoutState = modifier as ChatLayoutState
                val eventState = secondary as State<*>
                val bottomBarState = content as MutableState<*>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                if (composer.shouldExecute(changed and 1, parametersChanged)) {
                    // The bar fills the width and takes its surface colour from the colours
                    // composition local, so a theme change recomposes it.
                    val barBackground = BackgroundModifiers.background(
                        SizeModifiers.fillMaxWidth(baseModifier, 1.0f),
                        (composer.consume(AppColorLocals.localColors) as AppColors).surface,
                        ShapeDefaults.rectangle
                    )
                    // The non-short-circuit `or` makes sure both `changedInstance` and `changed`
                    // run on every pass. Each of them records its argument in a slot, so skipping
                    // one would misalign the slots.
                    val fragmentChanged = composer.changedInstance(fragment) or composer.changed(layoutState)
                    var positionCallback = composer.rememberedValue()
                    // The callback is rebuilt when the fragment or layout state differs from the
                    // last composition, or when nothing is stored yet. It therefore never captures
                    // a stale fragment.
                    if (fragmentChanged || positionCallback === emptySlot) {
                        positionCallback = FragmentTargetLambda(fragment, layoutState, 1.toByte())
                        composer.updateRememberedValue(positionCallback)
                    }
                    val barModifier = UiElements.onGloballyPositioned(
                        barBackground, positionCallback as Function1<*, *>
                    )
                    // Reading the MutableState here subscribes this lambda to bar-state changes.
                    val barState = bottomBarState.value as ChatBottomBarState
                    // The same both-sides `or` is used here. `eventState` and `fragment` each get
                    // a comparison slot before the event callback's slot.
                    val eventChanged = composer.changed(eventState) or composer.changedInstance(fragment)
                    var eventCallback = composer.rememberedValue()
                    if (eventChanged || eventCallback === emptySlot) {
                        eventCallback = FragmentEventLambda(fragment, eventState, 15.toByte())
                        composer.updateRememberedValue(eventCallback)
                    }
                    // ChatBottomBar emits its own nodes, so this branch opens no node and calls no
                    // `end(true)`.
                    ChatBottomBarKt.ChatBottomBar(barState, eventCallback as Function1<*, *>, barModifier, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Kind 5 delegates to the progress bar, with `primary` as a Function1 and the
                // other two slots as Function0 callbacks.
                CraftingExperienceLayoutKt.CraftingExperienceProgressBar(
                    modifier as Modifier,
                    primary as Function1<*, *>,
                    secondary as Function0<*>,
                    content as Function0<*>,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(1)
                )
            }
            6 -> {
                // Kind 6 passes colours, typography and shapes, held in `primary`, `modifier` and
                // `secondary`, to the app theme around the content lambda.
                SharedComposables.appTheme(
                    primary as AppColors,
                    modifier as AppTypography,
                    secondary as AppShapes,
                    content as ComposableLambdaImpl,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(3073)
                )
            }
            7 -> {
                // Kind 7 renders the daily-word content from its UI state, a String and a
                // Function0 callback.
                DailyWordSections.showDailyWordContent(
                    modifier as Modifier,
                    primary as DailyWordUiState,
                    secondary as String,
                    content as Function0<*>,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(1)
                )
            }
            8 -> {
                // Kind 8 passes `secondary` through as a MutableState instead of reading its value
                // here.
                UiHelpers2.showUseInLessonText(
                    primary as String,
                    secondary as MutableState<*>,
                    content as Function0<*>,
                    modifier as Modifier,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(1)
                )
            }
            9 -> {
                // Kind 9 builds a back-button bar, with `primary` as the back action and
                // `secondary` and `content` as the icon style and colours.
                NavigationBars.BackButtonBar(
                    primary as Function0<*>,
                    modifier as Modifier,
                    secondary as BarIconStyle,
                    content as BarColors,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(1)
                )
            }
            10 -> {
                // Kind 10 wraps the content lambda in style providers built from colours, shapes
                // and typography, held in `primary`, `modifier` and `secondary`.
                StyleProviders.contentStyles(
                    primary as StyleColors,
                    modifier as StyleShapes,
                    secondary as StyleTypography,
                    content as ComposableLambdaImpl,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(7)
                )
            }
            11 -> {
                // Kind 11 hosts message translation for a view model and a String, with `content`
                // as a Function0 callback.
                MessageTranslateHostKt.MessageTranslateHost(
                    primary as MessageTranslateViewModel,
                    secondary as String,
                    content as Function0<*>,
                    modifier as Modifier,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(1)
                )
            }
            12 -> {
                // In kind 12 the `modifier` slot holds a Function1 callback, and `content` holds
                // the consent list state.
                ParentalConsentComposables.parentConsentSection(
                    primary as ParentalConsentUiState,
                    modifier as Function1<*, *>,
                    secondary as Function0<*>,
                    content as ConsentListState,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(7)
                )
            }
            13 -> {
                // In kind 13 `modifier` is a Function0 and `content` a Function1, around a list
                // and a PronunciationFeedbackType.
                PronunciationComposables.renderPronunciationList(
                    modifier as Function0<*>,
                    primary as List<*>,
                    secondary as PronunciationFeedbackType,
                    content as Function1<*, *>,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(1)
                )
            }
            14 -> {
                // In kind 14 the click callback arrives in `primary` and the video item in
                // `modifier`. `content` may be null when no thumbnail is cached.
                val onVideoClick = primary as Function1<*, *>
                val videoItem = modifier as VideoLessonItem
                val playbackState = secondary as VideoPlaybackState
                val cachedThumbnail = content as CachedThumbnail?
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                if (composer.shouldExecute(skipFlag, parametersChanged)) {
                    // The card fills the width with a minimum height of 360.
                    val cardModifier = SizeModifiers.heightIn(
                        360.0f, SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 0.0f, 2
                    )
                    val topStart = Alignment.TopStart
                    val cardPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                    val cardKeyHash = composer.compositeKeyHashCode.hashCode()
                    val cardLocals = composer.currentCompositionLocalMap()
                    val cardMaterialized = ComposedModifierKt.materialize(composer, cardModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Outer box
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The ComposeUiNode setters are pulled into locals once and reused by all four
                    // nodes.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set(composer, cardPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(composer, cardLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.setInt(composer, cardKeyHash, setKeyHash)
                    val reconcileNode = ComposeUiNode.OnReconcile
                    Updater.reconcile(composer, reconcileNode)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(composer, cardMaterialized, setModifier)
                    val headerPadding = UiHelpers2.padding(
                        SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 226.0f, 7
                    )
                    val boxScope = BoxScopeInstance
                    // The header is aligned TopStart inside the outer box through
                    // BoxScopeInstance.
                    val headerModifier = boxScope.align(headerPadding, topStart)
                    val headerPolicy = ColumnLayout.columnMeasurePolicy(top, Alignment.Start, composer, 0)
                    val headerKeyHash = composer.compositeKeyHashCode.hashCode()
                    val headerLocals = composer.currentCompositionLocalMap()
                    val headerMaterialized = ComposedModifierKt.materialize(composer, headerModifier)
                    // Header column
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, headerPolicy, setMeasurePolicy)
                    Updater.set(composer, headerLocals, setLocals)
                    // Combines the key-hash and reconcile steps that kind 1 performs separately.
                    ComposeOutlines.setKeyHashAndReconcile(headerKeyHash, composer, setKeyHash, composer, reconcileNode)
                    Updater.set(composer, headerMaterialized, setModifier)
                    // The badge is a 48 circle filled with the video badge colour, with a white
                    // video icon centred inside it.
                    val iconModifier = BackgroundModifiers.background(
                        SizeModifiers.size(baseModifier, 48.0f), AppPalette.videoBadge, RoundedCornerShapes.circle
                    )
                    val center = Alignment.Center
                    val iconPolicy = BoxLayout.boxMeasurePolicy(center, false)
                    val iconKeyHash = composer.compositeKeyHashCode.hashCode()
                    val iconLocals = composer.currentCompositionLocalMap()
                    val iconMaterialized = ComposedModifierKt.materialize(composer, iconModifier)
                    // Video icon badge
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, iconPolicy, setMeasurePolicy)
                    Updater.set(composer, iconLocals, setLocals)
                    ComposeOutlines.setKeyHashAndReconcile(iconKeyHash, composer, setKeyHash, composer, reconcileNode)
                    Updater.set(composer, iconMaterialized, setModifier)
                    val videoIcon = PainterResources.painterResource(com.rentavo.app.R.drawable.ic_video, composer, 0)
                    val white = AppPalette.white
                    IconComposables.icon(videoIcon, null, null, white, composer, 56, 4)
                    ComposeOutlines.endNodeWithSpacer(composer, true, baseModifier, 8.0f, composer)
                    // The item's title and video are read once. The title feeds the header text,
                    // and the video's URL chooses the thumbnail source further down.
                    val title = videoItem.title
                    val video = videoItem.video
                    TextComposables.text(
                        title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(AppTypographyLocals.localTypography) as AppTypography).titleStyle,
                        composer, 0, 0, 131070
                    )
                    // Closes the header column.
                    composer.end(true)
                    // The thumbnail fills the width at BottomCenter, is clipped to 8 rounded
                    // corners and is 210 high.
                    val thumbnailModifier = SizeModifiers.height(
                        ClipModifiers.clip(
                            boxScope.align(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), Alignment.BottomCenter),
                            RoundedCornerShapes.rounded(8.0f)
                        ),
                        210.0f
                    )
                    val rememberedSource = composer.rememberedValue()
                    // A stored interaction source is reused. A new one is requested only when the
                    // slot is empty.
                    val interactionSource = (if (rememberedSource === emptySlot) {
                        ModifierOutlines.newInteractionSource(composer)
                    } else {
                        rememberedSource
                    }) as MutableInteractionSource
                    // Both comparisons always run for the same slot-alignment reason as in kind 4.
                    // The click handler is rebuilt when either the callback or the item changes.
                    val clickChanged = composer.changed(onVideoClick) or composer.changed(videoItem)
                    var clickHandler = composer.rememberedValue()
                    if (clickChanged || clickHandler === emptySlot) {
                        clickHandler = ItemClickLambda(onVideoClick, videoItem, 13.toByte())
                        composer.updateRememberedValue(clickHandler)
                    }
                    val clickableModifier = ClickableModifiers.clickable(
                        thumbnailModifier, interactionSource, null, false, null, null, clickHandler as Function0<*>, 28
                    )
                    val thumbnailPolicy = BoxLayout.boxMeasurePolicy(center, false)
                    val thumbnailKeyHash = composer.compositeKeyHashCode.hashCode()
                    val thumbnailLocals = composer.currentCompositionLocalMap()
                    val thumbnailMaterialized = ComposedModifierKt.materialize(composer, clickableModifier)
                    // Clickable thumbnail box
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, thumbnailPolicy, setMeasurePolicy)
                    Updater.set(composer, thumbnailLocals, setLocals)
                    ComposeOutlines.setKeyHashAndReconcile(
                        thumbnailKeyHash, composer, setKeyHash, composer, reconcileNode
                    )
                    Updater.set(composer, thumbnailMaterialized, setModifier)
                    // The cached bitmap is shown only when playback is inactive and the cache
                    // belongs to this video's URL. Otherwise the remote thumbnail loads. For
                    // example, if `cachedThumbnail` is null and `video.url` is also null, both
                    // sides of the comparison are null, but the null check fails, so the remote
                    // branch runs.
                    if (!playbackState.isActive &&
                        (cachedThumbnail?.videoUrl == video.url && cachedThumbnail != null)
                    ) {
                        // Each branch uses its own replace-group key, so switching between the
                        // cached and remote thumbnail replaces the group's contents instead of
                        // reusing them.
                        composer.startReplaceGroup(178540927)
                        val fillModifier = boxScope.matchParentSize()
                        SharedComposables.bitmapImage(cachedThumbnail.bitmap, fillModifier, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(178714651)
                        VideoThumbnails.remoteThumbnail(video.url, boxScope.matchParentSize(), 0L, composer, 0)
                        composer.end(false)
                    }
                    if (playbackState.showPlayButton) {
                        composer.startReplaceGroup(178954653)
                        ImageComposables.painterImage(
                            PainterResources.painterResource(com.rentavo.app.R.drawable.ic_play, composer, 0),
                            null, null, ImageScales.fit, 0.0f, null, composer, 24632, 108
                        )
                        composer.end(false)
                    } else {
                        // Even an empty branch opens and closes its own group, so the group
                        // structure stays the same shape whichever way the condition falls.
                        composer.startReplaceGroup(179192981)
                        composer.end(false)
                    }
                    // A white circular indicator is shown over the thumbnail while the video is
                    // loading.
                    if (playbackState.isLoading) {
                        composer.startReplaceGroup(179249773)
                        ProgressIndicators.circular(null, white, 6.0f, 0L, 0, 0.0f, composer, 384, 57)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(179441973)
                        composer.end(false)
                    }
                    // These two calls close the thumbnail box and then the outer card box,
                    // balancing the last two open nodes.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                RandomRolePlayViewKt.RandomRolePlayView(
                    primary as MutableState<*>,
                    modifier as State<*>,
                    secondary as Function0<*>,
                    content as Function0<*>,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(1)
                )
            }
            else -> {
                RolePlayScenarioScreenKt.ScenarioNavBar(
                    primary as LayoutDirection,
                    modifier as Function0<*>,
                    secondary as String,
                    content as Function0<*>,
                    p1 as Composer,
                    ComposeFunctions.updateChangedFlags(7)
                )
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
