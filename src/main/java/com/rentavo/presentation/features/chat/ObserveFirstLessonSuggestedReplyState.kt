/*
 * Returns the delegate's flow for showing the suggested reply in the first lesson, typed as Any?.
 */
package com.rentavo.presentation.features.chat

class ObserveFirstLessonSuggestedReplyState(
  private val delegate: ChatViewModelDelegate,
) {
  suspend fun observe(): Any? {
    return delegate.observeShowSuggestedReplyInFirstLesson()
  }
}
