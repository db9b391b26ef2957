/*
 * Holds one recording's audio path as an immutable value.
 */
package unnamed

data class AudioRecord(val audioPath: AudioPath)
