/*
 * Hands back a reference to setBusy, so callers can run it later as a suspend lambda.
 */
package com.rentavo.presentation.ui.screens.home

internal fun HomeViewModel.ratingSubmitClickSetBusy(): suspend () -> Unit = ::setBusy
