package com.rentavo.data.chat.datasource

suspend fun deleteMessagesFromId(lessonId: String, id: Int) {
    // Goes through cleaner rather than dao, and opens no transaction here.
    cleaner.deleteMessagesFromId(lessonId, id)
}
