/*
 * Serializable avatar quiz message made of text, two URLs, viseme timings and caption maps.
 * Equality and hashing cover all five fields in declaration order. The lists compare element by
 * element, so a decoded copy equals one built from the same values.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

import kotlinx.serialization.json.JsonElement

@Serializable2
public class AvatarQuizMessageDto(
    public val text: String,
    public val s3Url: String,
    public val audioUrl: String,
    public val visemes: List<VisemeDto>,
    public val captions: List<Map<String, JsonElement>>,
) {
    /**
     * Empty companion object; the serialization plugin attaches the generated serializer()
     * accessor to it.
     */
    public companion object;

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AvatarQuizMessageDto) {
            return false
        }
        val that = other
        if (text != that.text) {
            return false
        }
        if (s3Url != that.s3Url) {
            return false
        }
        if (audioUrl != that.audioUrl) {
            return false
        }
        // List equality is element-wise, so this relies on VisemeDto.equals, which compares its
        // float times with compareTo.
        if (visemes != that.visemes) {
            return false
        }
        // Captions are maps of JsonElement, compared structurally key by key.
        if (captions != that.captions) {
            return false
        }
        return true
    }

    /**
     * Hashes the same five fields that equals checks, using the 31 multiplier, so equal objects
     * hash alike; Int overflow wraps silently.
     */
    public override fun hashCode(): Int {
        var res = text.hashCode()
        res = res * 31 + s3Url.hashCode()
        res = res * 31 + audioUrl.hashCode()
        res = res * 31 + visemes.hashCode()
        res = res * 31 + captions.hashCode()
        return res
    }

    public override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("AvatarQuizMessageDto(text=")
        builder.append(text)
        builder.append(", s3Url=")
        builder.append(s3Url)
        builder.append(", audioUrl=")
        builder.append(audioUrl)
        builder.append(", visemes=")
        builder.append(visemes)
        builder.append(", captions=")
        builder.append(captions)
        builder.append(")")
        return builder.toString()
    }
}
