package com.rentavo.presentation.ui.composeviews.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * A two-part title: [headerText] in the header style, a line break, then [mainText] in the body
 * style ([mainTextStyle] underlies both).
 */
fun buildSpannable(
    headerTextStyle: TextStyle,
    mainTextStyle: TextStyle,
    bodyTextStyle: TextStyle,
    headerText: String,
    mainText: String,
): AnnotatedString = buildAnnotatedString {
    withStyle(mainTextStyle.merge(headerTextStyle).toSpanStyle()) { append(headerText) }
    append("\n")
    withStyle(mainTextStyle.merge(bodyTextStyle).toSpanStyle()) { append(mainText) }
}
