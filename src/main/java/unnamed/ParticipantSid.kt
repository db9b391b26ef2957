/*
 * Serializable inline wrapper for a participant sid string, printed as Sid(value=...).
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ParticipantSid(val value: String) {
    override fun toString(): String = "Sid(value=$value)"
}
