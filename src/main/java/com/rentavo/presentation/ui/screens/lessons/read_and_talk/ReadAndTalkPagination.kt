package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import com.rentavo.presentation.parcelable.lessons.ArticleItemUi
import unnamed.BoxWithConstraintsScope
import unnamed.MathUtil
import unnamed.MutableState
import unnamed.PackedSizeInfo
import unnamed.PagedText
import unnamed.TextLayoutProcessor
import unnamed.TextStyle

/**
 * Splits the text of [article] into pages that fit the constraints of [scope],
 * narrowed by [horizontalPadding], and stores the result in [pages].
 */
internal suspend fun paginateArticle(
    article: ArticleItemUi,
    scope: BoxWithConstraintsScope,
    horizontalPadding: Float,
    textStyle: TextStyle,
    textLayoutProcessor: TextLayoutProcessor,
    pages: MutableState<PagedText>
) {
    val constraints = scope.constraints
    val text = article.content
    val availableHeight = PackedSizeInfo.maxHeight(constraints)
    // Padding is rounded to whole pixels before it is subtracted; for example, a maximum width of
    // 1080 with padding 28.4 leaves 1052.
    val availableWidth = PackedSizeInfo.maxWidth(constraints) - MathUtil.roundToInt(horizontalPadding)
    // Replaces the whole page list at once, so readers of pages never see a partial result.
    pages.value = paginateText(
        text,
        availableWidth,
        availableHeight,
        textLayoutProcessor,
        textStyle
    )
}
