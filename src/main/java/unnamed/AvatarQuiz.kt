/*
 * Holds a quiz as a mutable list of avatar quiz messages.
 */
package unnamed

data class AvatarQuiz(val messages: ArrayList<AvatarQuizMessage>)
