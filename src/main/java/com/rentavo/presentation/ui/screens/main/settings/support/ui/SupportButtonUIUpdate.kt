package com.rentavo.presentation.ui.screens.main.settings.support.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rentavo.presentation.ui.composeviews.button.ButtonBody
import com.rentavo.presentation.ui.composeviews.button.IconTextButton
import support.SupportItem
import theme.CustomColors

/**
 * Renders support button with icon and text
 *
 * @param onClick Button callback
 * @param item Support item with icon and text
 */
@Composable
internal fun SupportButtonUI(
    onClick: (SupportItem) -> Unit,
    item: SupportItem,
) {
    // The wrapper binds this row's item, so one shared callback can tell which entry was tapped.
    // item.title must be a string resource id because it is resolved through stringResource.
    IconTextButton(
        onClick = { onClick(item) },
        body =
            ButtonBody(
                drawableResId = item.icon,
                text = stringResource(item.title),
                textColor = CustomColors.text,
            ),
    )
}
