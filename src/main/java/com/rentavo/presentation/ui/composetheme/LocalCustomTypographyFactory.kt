/*
 * Returns a new CustomTypography built entirely from its default constructor arguments each call.
 */
package com.rentavo.presentation.ui.composetheme

import theme.CustomTypography

private object LocalCustomTypographyFactory : () -> CustomTypography {
    override fun invoke() = CustomTypography()
}
