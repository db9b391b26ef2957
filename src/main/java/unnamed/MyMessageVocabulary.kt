/*
 * Card holding a student's message, an optional audio link and an improved version of the message,
 * with a fixed card type. Equality, hashing and the string form are written by hand over the type
 * and all four fields, so two cards with the same text compare equal.
 */
package unnamed

import com.rentavo.domain.gateway.CardType

class MyMessageVocabulary(
  val title: String,
  val studentMessage: String,
  val studentAudioUrl: String?,
  val improvedMessage: String
) : Card2() {
  override val type = CardType.MY_MESSAGE_VOCABULARY
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MyMessageVocabulary) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (studentMessage != other.studentMessage) return false
    if (studentAudioUrl != other.studentAudioUrl) return false
    if (improvedMessage != other.improvedMessage) return false
    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, so the order of the fields
    // changes the result.
    var result = type.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + studentMessage.hashCode()
    // A null URL adds 0, so two cards with null URLs still hash alike, matching equals.
    result = 31 * result + (studentAudioUrl?.hashCode() ?: 0)
    result = 31 * result + improvedMessage.hashCode()
    return result
  }

  override fun toString(): String =
    "MyMessageVocabulary(type=$type, title=$title, studentMessage=$studentMessage, studentAudioUrl=$studentAudioUrl, improvedMessage=$improvedMessage)"
}
