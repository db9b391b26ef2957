/*
 * Value key of lesson id, message id and speaker, compared on all three.
 */
package unnamed

import com.rentavo.chat.model.Speaker

data class AudioUrlKey(val lessonId: String, val messageId: Int, val speaker: Speaker)
