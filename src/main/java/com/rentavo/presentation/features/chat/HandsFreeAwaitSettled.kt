package com.rentavo.presentation.features.chat

import unnamed.HandsFreeStateUi

/**
 * The predicate used by the hands-free manager's `awaitSettled`: true once the hands-free
 * state is settled.
 */
internal fun awaitSettled(state: HandsFreeStateUi): Boolean = state.isSettled
