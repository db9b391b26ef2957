/*
 * Waits 50 ms, then replaces the playback state in the screen boundaries with a value built from
 * the click event and 1.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import unnamed.FloatValueFactory
import unnamed.PlayClickEvent

public suspend fun ChatViewModelOnIntent49(chatViewModel:ChatViewModel,playClickEvent:PlayClickEvent)=
run{
  // update retries the copy if another writer changes the screen state at the same time.
  delay(50L);chatViewModel.screenState.update{state->state.copy(boundaries=
    state.boundaries.copy(playbackState=FloatValueFactory(playClickEvent,1)))}
}
