/*
 * Returns an action that does nothing when invoked.
 */
package com.rentavo.presentation.ui.composeviews.settingsavatar

@Suppress("FunctionName")
fun CircleImageViewNoOp(): () -> Unit = {}
