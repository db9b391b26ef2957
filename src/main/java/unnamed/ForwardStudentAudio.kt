/*
 * Passes a student's audio for a lesson to the audio attachment manager.
 */
package unnamed

import unnamed.StudentAudio

private suspend fun ChatRepositoryImpl.forwardStudentAudio(lessonId: String, audio: StudentAudio): Unit =
    audioAttachmentManager.onStudentAudio(lessonId, audio)
