/*
 * Wraps onClick in a new lambda that forwards each call.
 */
package com.rentavo.presentation.ui.composeviews.settingsavatar

@Suppress("FunctionName")
fun CircleImageViewOnClick(onClick: () -> Unit): () -> Unit = { onClick() }
