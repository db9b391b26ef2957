/*
 * Holds one rating request's image URL, user name and id as a FreeLessonsDataBase.
 */
package unnamed

internal data class InternalRatingData(val imageUrl: String, val userName: String, val requestRatingId: String): FreeLessonsDataBase()
