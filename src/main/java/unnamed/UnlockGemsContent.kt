/*
 * Bundles the arguments for one of several composable bodies and renders the chosen one when
 * invoked as a two-argument composable lambda. Each constructor stores its inputs in the shared
 * kind, tag, flag and second fields, and invoke casts them back to the types the selected branch
 * needs. Kinds 0 to 3 delegate to existing views. Every other kind builds the gems unlock card
 * inline: a column holding an image, a state-dependent title and subtitle, and a box with either a
 * progress indicator or one of three buttons. Callers must pair each kind with matching field
 * types, or the casts in invoke throw.
 */
package unnamed

import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.features.chat.views.messageBubble.MessageBubbleViews

// Holds the arguments of one of several composable bodies; [kind] selects which one runs.
class UnlockGemsContent : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector for invoke: 0 chip label, 1 comparison card, 2 message bubble, 3
     * subscription content, any other value the unlock card.
     */
    val kind: Byte
    /**
     * First payload; depending on kind it is a String, ComparisonState, ChatMessage, Function0 or
     * UnlockInfo.
     */
    val tag: Any?
    val flag: Boolean
    /**
     * Second payload; depending on kind it is a UiModifier, Comparison, SubscriptionState or the
     * Function1 unlock callback.
     */
    val second: Any?

    constructor(
        state: ComparisonState,
        comparison: Comparison,
        isUnlimited: Boolean,
        changed: Int,
    ) {
        kind = 1
        tag = state
        flag = isUnlimited
        second = comparison
    }

    /**
     * Unlock card inputs (kind 4); isLoading goes into flag, which later swaps the buttons for a
     * progress indicator.
     */
    constructor(
        unlock: UnlockInfo,
        isLoading: Boolean,
        onUnlockClick: Function1<Any?, Any?>,
    ) {
        kind = 4
        tag = unlock
        flag = isLoading
        second = onUnlockClick
    }

    /**
     * Generic form usable for any kind, including 0 and 3, which have no dedicated constructor
     * here; changed is not stored.
     */
    constructor(
        tag: Any?,
        flag: Boolean,
        second: Any?,
        changed: Int,
        kind: Byte,
    ) {
        this.kind = kind
        this.tag = tag
        this.flag = flag
        this.second = second
    }

    /**
     * Message bubble inputs (kind 2): the message goes into tag and isCurrentUserMessage into
     * flag.
     */
    constructor(
        isCurrentUserMessage: Boolean,
        message: ChatMessage,
        modifier: UiModifier,
        changed: Int,
    ) {
        kind = 2
        tag = message
        flag = isCurrentUserMessage
        second = modifier
    }

    /**
     * p1 is the composition context for every kind; p2 is read only by the unlock card branch, as
     * its changed-flags Int.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val it = p1 as ComposeContext
        when (this.kind) {
            0.toByte() ->
                Chips.ChipLabel(
                    this.tag as String,
                    this.flag,
                    this.second as UiModifier,
                    it,
                    ChangedFlags.update(1),
                )

            1.toByte() ->
                ComparisonViews.ComparisonCard(
                    this.tag as ComparisonState,
                    this.second as Comparison,
                    this.flag,
                    it,
                    ChangedFlags.update(1),
                )

            2.toByte() -> {
                MessageBubbleViews.MessageBubble(
                    this.flag,
                    this.tag as ChatMessage,
                    this.second as UiModifier,
                    it,
                    ChangedFlags.update(385),
                )
            }

            // Kind 3 passes tag as the first argument, so tag must hold a Function0 here.
            3.toByte() ->
                SubscriptionViews.SubscriptionContent(
                    this.tag as Function0<Unit>,
                    this.flag,
                    this.second as SubscriptionState,
                    it,
                    ChangedFlags.update(1),
                )

            else -> {
                val unlock = this.tag as UnlockInfo
                val onUnlockClick = this.second as Function1<Any?, Any?>
                // Changed bits supplied by the caller; they decide whether the card body runs or
                // the group is skipped.
                val changed = p2 as Int
                val composer = it as ComposeContextImpl
                // Passes the lowest bit and whether the low two bits differ from 2; for changed =
                // 2 that gives 0 and false. A false result sends control to skipToGroupEnd below.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Shared empty modifier that every child modifier below is built on.
                    val base = EmptyModifier.instance
                    // Card column: gems image, title and subtitle, then the action box
                    val columnModifier =
                        Paddings.padding(
                            Backgrounds.background(
                                Sizing.fillWidth(Sizing.wrapContentHeight(base, 3), 1.0f),
                                (composer.consume(LocalColorsHolder.local) as AppColors).background,
                                (composer.consume(LocalShapesHolder.local) as AppShapes).cardShape,
                            ),
                            30.0f,
                        )
                    // Kept in a variable because the image below aligns itself with the same
                    // horizontal alignment.
                    val centerHorizontally = Alignments.centerHorizontally
                    val columnPolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                    // The key hash, local map and materialized modifier are captured before the
                    // node starts so they can be written into it right after.
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.d.b
                    // Starts the column's layout node, creating it while inserting and reusing the
                    // existing one otherwise. It stays open until the final end(true), so the
                    // image, texts and box become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d.f
                    // Each setter stores one property on the current node, in order: measure
                    // policy, composition locals, key hash, the apply step, then the materialized
                    // modifier.
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.d.e
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.d.g
                    NodeUpdater.setKeyHash(composer, columnKeyHash, setKeyHash)
                    val applyNode = androidx.compose.ui.node.d.h_2
                    NodeUpdater.applyNode(composer, applyNode)
                    val setModifier = androidx.compose.ui.node.d.d
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    // Gems image, filled to full width and placed with the column's centre
                    // alignment.
                    ImageViews.image(
                        Painters.painterResource(com.rentavo.app.R.drawable.ic_unlock_gems, composer, 0),
                        Paddings.paddingSides(
                            Sizing.fillWidth(HorizontalAlignElement(centerHorizontally), 1.0f),
                            41.0f,
                            0.0f,
                            45.0f,
                            0.0f,
                            10,
                        ),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120,
                    )
                    val unlockState = unlock.state
                    val gems = unlock.gems
                    // Entry 3 of this mapping selects the "not enough gems" texts
                    val stateMapping =
                        UnlockStateMappings.`$SwitchMap$com$rentavo$presentation$ui$screens$home$UnlockState`
                    val titleGroupKey: Int
                    val titleRes: Int
                    // Any other mapped value falls back to the regular title. Each branch passes a
                    // different group key to stringResourceInGroup.
                    when (stateMapping[unlockState.ordinal]) {
                        3 -> {
                            titleGroupKey = -1376316790
                            titleRes = com.rentavo.app.R.string.title_not_enough_gems_to_unlock
                        }

                        else -> {
                            titleGroupKey = -1376314593
                            titleRes = com.rentavo.app.R.string.title_gems_to_unlock
                        }
                    }
                    val title =
                        ComposeHelpers.stringResourceInGroup(composer, titleGroupKey, titleRes, composer, false)
                    val typographyLocal = LocalTypographyHolder.local
                    // The title uses the headline style and the highlight colour; the subtitle
                    // below uses the body style and passes 0L for colour.
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).headline
                    val titleColor = Palette.highlight
                    TextViews.text(
                        title,
                        Paddings.paddingSides(base, 0.0f, 6.0f, 0.0f, 0.0f, 13),
                        titleColor,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleStyle,
                        composer,
                        48,
                        0,
                        130040,
                    )
                    // Uses the same mapping test as the title, so the title and subtitle always
                    // describe the same state.
                    val subtitle: String
                    when (stateMapping[unlockState.ordinal]) {
                        3 -> {
                            // Each subtitle branch opens its own replace group and closes it with
                            // end(false) once the string is resolved.
                            composer.startReplaceGroup(-713264575)
                            // The format string is filled with Math.abs(gems), so gems = -12 and
                            // gems = 12 both insert 12.
                            subtitle =
                                String.format(
                                    StringResources.stringResource(
                                        composer,
                                        com.rentavo.app.R.string.subtitle_not_enough_gems_to_unlock,
                                    ),
                                    Math.abs(gems),
                                )
                            composer.end(false)
                        }

                        else -> {
                            composer.startReplaceGroup(-713260618)
                            subtitle =
                                String.format(
                                    StringResources.stringResource(composer, com.rentavo.app.R.string.subtitle_gems_to_unlock),
                                    Math.abs(gems),
                                )
                            composer.end(false)
                        }
                    }
                    val bodyStyle = (composer.consume(typographyLocal) as AppTypography).body
                    TextViews.text(
                        subtitle,
                        Paddings.paddingSides(base, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        bodyStyle,
                        composer,
                        48,
                        0,
                        130044,
                    )
                    // Box holding either the progress indicator or the action button
                    val boxModifier =
                        Sizing.fillWidth(
                            Sizing.height(Paddings.paddingSides(base, 0.0f, 20.0f, 0.0f, 0.0f, 13), 55.0f),
                            1.0f,
                        )
                    // The box centres its child; its node setup below mirrors the column's and
                    // reuses the same node factory and setters.
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocalMap()
                    val boxMaterialized = androidx.compose.ui.b.c(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocals, setLocals)
                    // Combines the key-hash and apply steps that the column performed with two
                    // separate calls.
                    SharedHelpers.setKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, applyNode)
                    NodeUpdater.set(composer, boxMaterialized, setModifier)
                    // While loading, a spinner of size 24 replaces the button, so no click action
                    // is remembered.
                    if (this.flag) {
                        composer.startReplaceGroup(-1426016151)
                        ProgressViews.circularProgress(Sizing.size(base, 24.0f), 0.0f, 0L, composer, 6, 6)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1425860097)
                        // The buttons switch on the raw ordinal rather than on the mapping used
                        // for the texts: 0 shows the gem-count button, 1 the confirm button, 2 the
                        // action button.
                        val ordinal = unlockState.ordinal
                        val empty = ComposeDefaults.empty
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // Any ordinal above 2 throws instead of rendering a button.
                                    throw RuntimeHelpers.noWhenBranch(composer, -2124205469, false)
                                }
                                composer.startReplaceGroup(-1425138913)
                                val buttonModifier = Sizing.fillSize(base, 1.0f)
                                // Only onUnlockClick is tracked here because the CallbackAction
                                // built below captures just the callback.
                                val actionChanged = composer.changed(onUnlockClick)
                                // The click lambda is remembered. It is rebuilt when a tracked
                                // input has changed or nothing was stored yet (the empty
                                // sentinel); otherwise the stored instance is reused across
                                // recompositions.
                                var onClick = composer.rememberedValue()
                                if (actionChanged || onClick === empty) {
                                    onClick = CallbackAction(onUnlockClick, 26)
                                    composer.updateRememberedValue(onClick)
                                }
                                UnlockButtons.ActionButton(6, composer, buttonModifier, onClick as Function0<Unit>)
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(-1425439489)
                                val buttonModifier = Sizing.fillSize(base, 1.0f)
                                // Also tracks unlock because UnlockAction captures both the
                                // callback and the unlock data; the non-short-circuit or evaluates
                                // both changed checks every time.
                                val inputsChanged = composer.changed(onUnlockClick) or composer.changed(unlock)
                                var onClick = composer.rememberedValue()
                                if (inputsChanged || onClick === empty) {
                                    // Built with code 1, whereas the gems button's UnlockAction
                                    // uses 0.
                                    onClick = UnlockAction(onUnlockClick, unlock, 1)
                                    composer.updateRememberedValue(onClick)
                                }
                                UnlockButtons.ConfirmButton(6, composer, buttonModifier, onClick as Function0<Unit>)
                                composer.end(false)
                            }
                        } else {
                            composer.startReplaceGroup(-1425795741)
                            // Unlike the subtitle, the button text is the raw count, so gems = -12
                            // shows -12 here.
                            val gemsText = gems.toString()
                            val buttonModifier = Sizing.fillSize(base, 1.0f)
                            val inputsChanged = composer.changed(onUnlockClick) or composer.changed(unlock)
                            var onClick = composer.rememberedValue()
                            if (inputsChanged || onClick === empty) {
                                onClick = UnlockAction(onUnlockClick, unlock, 0)
                                composer.updateRememberedValue(onClick)
                            }
                            UnlockButtons.GemsButton(48, composer, buttonModifier, gemsText, onClick as Function0<Unit>)
                            composer.end(false)
                        }
                        // Closes the replace group opened for the non-loading branch after
                        // whichever button ran.
                        composer.end(false)
                    }
                    // These two end(true) calls close the box node and then the column node,
                    // matching the two startReusableNode calls in reverse order.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Reached when shouldExecute returns false; the card's contents are skipped.
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit, and the results of the view calls are discarded.
        return kotlin.Unit
    }
}
