package com.rentavo.presentation.features.chat

import com.rentavo.chat.model.ChatType
import com.rentavo.domain.feature_toggles.UnlimitedLessonResetFeatureImpl

internal class ResetEnabledUpdater(private val manager: ChatResetManager) {
    /**
     * Non-practice chats skip the cast; otherwise scope must be UnlimitedLessonResetFeatureImpl or
     * it throws.
     */
    suspend operator fun invoke() {
        // The feature toggle is only consulted for practice zone chats
        manager.abortActiveFlow.value =
            manager.chatData.chatType == ChatType.PracticeZone &&
                (manager.scope as UnlimitedLessonResetFeatureImpl).isEnabled()
    }
}
