/*
 * Holds profile fields for display as a PassedLessonBase subtype.
 */
package unnamed

data class ProfileData(
    val imageUrl: String?,
    val fullName: String,
    val userJoinDate: String,
    val internalRatingData: InternalRatingData
) : PassedLessonBase() {

    /**
     * Replaces the generated text. It always prints index=0, which comes from no property, then
     * lists the four constructor values.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ProfileData(index=0, imageUrl=")
        builder.append(imageUrl)
        builder.append(", fullName=")
        builder.append(fullName)
        builder.append(", userJoinDate=")
        builder.append(userJoinDate)
        builder.append(", internalRatingData=")
        builder.append(internalRatingData)
        builder.append(")")
        return builder.toString()
    }
}
