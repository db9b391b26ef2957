/*
 * Returns a new CustomShape built with its default constructor arguments on each call.
 */
package com.rentavo.presentation.ui.composetheme

import theme.CustomShape

private object LocalCustomShapeFactory : () -> CustomShape {
    override fun invoke() = CustomShape()
}
