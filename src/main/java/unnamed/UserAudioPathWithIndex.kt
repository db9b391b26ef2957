/*
 * Pairs a message index with the user's audio path for it.
 */
package unnamed

data class UserAudioPathWithIndex(val messageIndex: Int, val audioPath: AudioPath)
