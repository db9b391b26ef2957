/*
 * Provides a three-argument composable body whose output depends on kind. Kind 0 wraps the chat
 * screen in AvatarContent, with two composable slots, a dismiss action and a header builder. Any
 * other kind draws a full-width, surface-coloured lazy column of items on a panel shape. It then
 * shows an info alert and a confirm alert from the DialogsState, each only when present. The six
 * constructor fields are untyped and recast on every call to match kind.
 */
package unnamed

import com.rentavo.app.R
import com.rentavo.avatar.integration.ui.AvatarContent
import com.rentavo.presentation.features.chat.ChatFragment
import com.rentavo.presentation.features.chat.ChatHeaderContentBuilder
import com.rentavo.uikit.displaymode.DisplayModeModifier

class ChatDialogContent(
    val displayMode: Any?,
    val state: Any?,
    val viewModel: Any?,
    val fragment: Any?,
    val bridge: Any?,
    val callbacks: Any?,
    val kind: Byte
) : ComposableFunction3 {

    /**
     * Kind 0 reads only p2 as the composer; kind 1 reads p1 as the dialog content scope, p2 as the
     * composer and p3 as the changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = ComposerCompanion.EMPTY
        when (kind.toInt()) {
            0 -> {
                val mode = displayMode as DisplayModeModifier
                val listener = state as StateHolder6
                val screenState = viewModel as ChatScreenState
                val fragment = fragment as ChatFragment
                val launcherCallback = bridge as LauncherCallback
                val s = callbacks as MutableState
                val scope = p2 as Composer
                val avatarAbove = ComposableLambdas.rememberLambda(1809612682, SwitchLambda(listener, 0), scope)
                val avatarBelow = ComposableLambdas.rememberLambda(-1801503239, FragmentContentLambda(screenState, fragment, 2), scope)
                val composer = scope as ComposerImpl
                // The dismiss action is created only while the slot still holds the EMPTY
                // sentinel, that is on first composition; later recompositions reuse the stored
                // ChatActionLambda(1).
                var onDismiss = composer.rememberedValue()
                if (onDismiss === empty) {
                    onDismiss = ChatActionLambda(1)
                    composer.updateRememberedValue(onDismiss)
                }
                AvatarContent(
                    mode,
                    avatarAbove,
                    avatarBelow,
                    onDismiss as Function0<*>,
                    ComposableLambdas.rememberLambda(-1416941468, ChatHeaderContentBuilder(fragment, launcherCallback, s), composer),
                    composer,
                    28080
                )
                return Unit
            }
            else -> {
                val items = displayMode as List<*>
                val onItemClick = state as Function1<*, *>
                val dialogs = viewModel as DialogsState
                val onInfoDismiss = fragment as Function0<*>
                val onConfirm = bridge as Function0<*>
                val onCancel = callbacks as Function0<*>
                val scope = p1 as DialogContentScope
                var changedFlags = p3 as Int
                // When the bits masked by 6 are zero, nothing is known yet about the scope, so the
                // composer is asked: 4 is or-ed in if it changed, 2 if not.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((p2 as ComposerImpl).changed(scope)) 4 else 2
                }
                // Skipping is possible only when the bits under 0x13 equal exactly 18; flags 2
                // give 2 and the body runs, while flags 18 give 18 and the body may be skipped.
                val shouldRun = (changedFlags and 0x13) != 18
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
                    val modifier = BackgroundModifiers.background(
                        ScopeModifiers.applyScope(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0f), scope),
                        AppColors.surfaceColor,
                        AppShapes.panel
                    )
                    // The item-list lambda is rebuilt when items is a different instance,
                    // onItemClick changed, or on first composition; otherwise the stored one is
                    // reused.
                    val invalid = composer.changedInstance(items) or composer.changed(onItemClick)
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        content = ListContentLambda(items, onItemClick, 1)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.column(modifier, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 510)
                    val infoDialog = dialogs.infoDialog
                    // Both branches open and close a replace group with their own key, so the
                    // group structure stays consistent whether or not the dialog is shown.
                    if (infoDialog == null) {
                        composer.startReplaceGroup(840457812)
                        composer.endGroup(false)
                    } else {
                        val message = infoDialog.message
                        val format = infoDialog.format
                        composer.startReplaceGroup(840457813)
                        val pair: Pair<String?, StyledText?>
                        // NoFormat and RawTextFormat show the message as plain text,
                        // HighlightedFormat builds styled text from its highlights, and any other
                        // format throws through ComposeErrors.invalidBranch; the pair always has
                        // exactly one non-null side.
                        if (format != NoFormat.INSTANCE && format !is RawTextFormat) {
                            if (format !is HighlightedFormat) {
                                throw ComposeErrors.invalidBranch(composer, 781796176, false)
                            }
                            composer.startReplaceGroup(781802145)
                            val styled = StyledTextBuilder.build(
                                message,
                                format.highlights,
                                TextSpanStyle(0L, 0L, FontWeights.highlight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
                                composer,
                                4
                            )
                            pair = Pair(null, styled)
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(781799383)
                            composer.endGroup(false)
                            pair = Pair(message, null)
                        }
                        val plainMessage = pair.first
                        val styledMessage = pair.second
                        // The info dialog gets the OK label, an empty third label and only
                        // onInfoDismiss as its action; the plain or styled message goes in
                        // whichever slot the pair filled.
                        AlertDialogs.alertDialog(
                            infoDialog.title, StringResources.load(composer, R.string.ok), "", null, plainMessage, styledMessage,
                            onInfoDismiss, null, false, false, true, false, false, null, AppColors.accentColor, composer,
                            100663680, 54, 12936
                        )
                        composer.endGroup(false)
                    }
                    val confirmDialog = dialogs.confirmDialog
                    if (confirmDialog == null) {
                        composer.startReplaceGroup(841367197)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(841367198)
                        val title = confirmDialog.title
                        // The confirm message is always styled with the same highlight weight as
                        // the info case, so no plain text is passed in this dialog.
                        val styled = StyledTextBuilder.build(
                            confirmDialog.message,
                            confirmDialog.highlights,
                            TextSpanStyle(0L, 0L, FontWeights.highlight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
                            composer,
                            4
                        )
                        // Unlike the info dialog, this one passes both OK and Cancel labels and
                        // wires both onConfirm and onCancel.
                        AlertDialogs.alertDialog(
                            title, StringResources.load(composer, R.string.ok), StringResources.load(composer, R.string.button_cancel),
                            null, null, styled, onConfirm, onCancel, true, false, true, true, false, null, 0L, composer,
                            100663296, 54, 29208
                        )
                        composer.endGroup(false)
                    }
                } else {
                    // When execution is skipped, the composer jumps to the end of the group and
                    // keeps the previous output.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
