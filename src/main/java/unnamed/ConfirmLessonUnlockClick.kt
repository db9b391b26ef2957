/*
 * Home intent that carries the UnlockLessonsData for a lesson unlock.
 */
package unnamed

data class ConfirmLessonUnlockClick(val unlockLessonsData: UnlockLessonsData) : HomeIntent
