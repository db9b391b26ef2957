/*
 * Composes a constraint layout for an article with three parts: a full-width header with the
 * article's title, description and image, pager controls, and content passed through
 * LocalProviders. Each non-skipped run resets the scope and creates header, content and controls
 * refs. The header and controls constraint blocks are cached in composer slots the first time and
 * reused afterwards. One pager state object goes to both the controls and the provided content.
 * The provided content also receives the text layout processor, page controller, page event
 * callback, reader handle, text style and pages state.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import androidx.compose.foundation.pager.d
import androidx.compose.ui.platform.o
import androidx.compose.ui.unit.LayoutDirection
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi
import unnamed.ArticleHeaders
import unnamed.ArticlePagerControls
import unnamed.ArticlePagerState
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.ComposerDefaults
import unnamed.ComposerImpl
import unnamed.ConstraintLayoutScope
import unnamed.LocalProviders
import unnamed.ModifierCompanion
import unnamed.MutableState
import unnamed.PaddingModifiers
import unnamed.PageController
import unnamed.ReadAndTalkConstrainBlocks
import unnamed.ReadAndTalkProvidedContent
import unnamed.ReaderHandle
import unnamed.SizeModifiers
import unnamed.TextLayoutProcessor
import unnamed.TextStyle

/**
 * Invoked with a composer and a flags integer whose low two bits decide skipping. For example, p2
 * = 2 with a skipping composer jumps to the group end.
 */
private class ReadAndTalkContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val article: ArticleItemUi,
    private val isHeaderActive: Boolean,
    private val headerState: MutableState<*>,
    private val headerOffset: Float,
    private val onHeaderAction: () -> Unit,
    private val onHeaderSecondaryAction: () -> Unit,
    private val onHeaderTertiaryAction: () -> Unit,
    private val onHeaderExtraAction: () -> Unit,
    pagerState: ArticlePagerState,
    private val controlsEnabled: Boolean,
    private val onControlsAction: () -> Unit,
    private val controlsVisible: Boolean,
    private val textLayoutProcessor: TextLayoutProcessor,
    private val pageController: PageController,
    private val onPageEvent: Function1<*, *>,
    private val readerHandle: ReaderHandle,
    private val textStyle: TextStyle,
    private val pages: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    /**
     * The ArticlePagerState argument is stored under type d. This single object is passed to both
     * pagerControls and ReadAndTalkProvidedContent.
     */
    private val pagerState: d = pagerState

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Composer, p2: Int) {
        // Nothing changed since the last composition: skip the group
        if ((p2 and 3) == 2 && (p1 as ComposerImpl).isSkipping()) {
            (p1 as ComposerImpl).skipToGroupEnd()
        } else {
            // Assigned Unit on each non-skipped run, before the scope is reset and the refs are
            // rebuilt.
            contentTracker.value = Unit
            scope.reset()
            val composer = p1 as ComposerImpl
            // Outer replace group; the closing composer.end(false) ends it, so any group added
            // inside must be closed first.
            composer.startReplaceGroup(1273945861)
            val refs = scope.createRefs().scope as ConstraintLayoutScope
            val headerRef = refs.createRef()
            val contentRef = refs.createRef()
            val controlsRef = refs.createRef()
            val modifierCompanion = ModifierCompanion.instance
            // The header and controls each start from a full-width modifier with fraction 1.0, and
            // the constraint modifier is layered on that base.
            val headerBase = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f)
            var headerBlock = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            // Neither the header nor the controls block depends on an input. Each is stored only
            // while its slot holds the empty sentinel and is then reused. The slots are read in a
            // fixed order, header first, then controls.
            if (headerBlock === empty) {
                headerBlock = ReadAndTalkConstrainBlocks.headerBlock
                composer.updateRememberedValue(headerBlock)
            }
            val headerModifier = ConstraintLayoutScope.constrainAs(headerBase, headerRef, headerBlock as (Any?) -> Unit)
            ArticleHeaders.articleHeader(
                isHeaderActive,
                headerState,
                headerOffset,
                article.title,
                article.description,
                article.imageUrl,
                headerModifier,
                onHeaderAction,
                onHeaderSecondaryAction,
                onHeaderTertiaryAction,
                onHeaderExtraAction,
                composer,
                0
            )
            // The controls are made full width, then padded with 14, 30, 14, 30, before their
            // constraint is applied.
            val controlsBase = PaddingModifiers.padding(
                SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f),
                14.0f,
                30.0f,
                14.0f,
                30.0f
            )
            var controlsBlock = composer.rememberedValue()
            if (controlsBlock === empty) {
                controlsBlock = ReadAndTalkConstrainBlocks.controlsBlock
                composer.updateRememberedValue(controlsBlock)
            }
            val controlsModifier =
                ConstraintLayoutScope.constrainAs(controlsBase, controlsRef, controlsBlock as (Any?) -> Unit)
            ArticlePagerControls.pagerControls(
                pagerState,
                controlsEnabled,
                controlsModifier,
                onControlsAction,
                controlsVisible,
                composer,
                0
            )
            // A value derived from LayoutDirection.Ltr is provided to the content lambda. That
            // lambda gets all three refs so it can constrain itself against the header and the
            // controls.
            val ltrDirection = o.n.a(LayoutDirection.Ltr)
            LocalProviders.provide(
                ltrDirection,
                ComposableLambdas.rememberComposableLambda(
                    -1107233719,
                    ReadAndTalkProvidedContent(
                        scope,
                        contentRef,
                        headerRef,
                        controlsRef,
                        article,
                        textLayoutProcessor,
                        pagerState,
                        pageController,
                        onPageEvent,
                        readerHandle,
                        textStyle,
                        pages
                    ),
                    composer
                ),
                composer,
                56
            )
            // Closes the outer group opened before the refs were created.
            composer.end(false)
        }
    }
}
