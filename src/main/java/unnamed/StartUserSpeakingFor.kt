/*
 * Removes the lesson's edit button, then clears progress and adds user progress.
 */
package unnamed

private suspend fun ChatRepositoryImpl.startUserSpeakingFor(lessonId: String) {
    chatDatabase.removeEditButton(lessonId)
    chatDatabase.clearProgressAndAddUserProgress(lessonId)
}
