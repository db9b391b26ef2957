package com.rentavo.chat_core.repository

import chat.UserTextMessage

import uy.c_2

private suspend fun ChatRepositoryImpl.refreshMessageEditButtonVisibility(
    chatId: String,
    editable: Boolean
) {

        // Clear all edit buttons first
        val dboList = chatMessageDao.getMessages(chatId)

            chatMessageDao.clearEditButtons(chatId)

        c_2.a.a("Cleared edit buttons for all messages")


        // With no user text message, returns after clearing, leaving every edit button hidden.
        val edittableMessage =  dboList.filterIsInstance<UserTextMessage>().firstOrNull()?: return
            // Each early return below leaves all buttons cleared, not restored to their previous
            // state.
            if (isReadMode) {
                c_2.a.a("Read mode active → skip edit button")
                return
            }

            // Unless the caller allows editing, skip while the editor is blocked
            if (!editable && messageEditorBlocked.get()) {
                c_2.a.a("message editor blocked until next message  → skip edit button")
                return
            }

            // Show the edit button on the first user text message
            chatMessageDao.showEditButton(edittableMessage.id)
            c_2.a.a("Set edit button visible for message ${edittableMessage.id}")

}
