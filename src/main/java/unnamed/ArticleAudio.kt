/*
 * Holds an audio URL together with its list of sync points, and compares, hashes and prints itself
 * by both values, the way a data class does.
 */
package unnamed

public class ArticleAudio(public val audioUrl: String, public val audioSyncPoints: ArrayList<Any?>) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleAudio) return false
        // ArrayList equality goes element by element, so two instances holding separate lists with
        // equal contents count as equal.
        return audioUrl == other.audioUrl && audioSyncPoints == other.audioSyncPoints
    }

    public override fun hashCode(): Int {
        var result = audioUrl.hashCode()
        result = 31 * result + (audioSyncPoints.hashCode())
        return result
    }

    public override fun toString(): String =
            "ArticleAudio(audioUrl=$audioUrl, audioSyncPoints=$audioSyncPoints)"
}
