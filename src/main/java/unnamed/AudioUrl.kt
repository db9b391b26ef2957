/*
 * Holds one audio URL string as a LessonLevel with a shorter toString.
 */
package unnamed

data class AudioUrl(@JvmField val url: String) : LessonLevel {
    override fun toString(): String = "Url(url=$url)"
}
