package com.rentavo.data.chat.datasource

suspend fun resetState(lessonId: String) {
    // Goes through cleaner rather than dao, and opens no transaction here.
    cleaner.resetState(lessonId)
}
