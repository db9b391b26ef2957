package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi

class GrammarViewScreenContentType(val items: ArrayList<GrammarFeedbackUi.CommentUi>) :
  Function1<Int, Any?> {
  // Reads the item at the index; the content type itself is always null.
  override fun invoke(index: Int): Any? {
    // An out-of-range index still throws IndexOutOfBoundsException before null is returned.
    items[index]
    return null
  }
}
