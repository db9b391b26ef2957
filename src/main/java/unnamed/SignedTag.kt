package unnamed

data class SignedTag(
    val major: Int,
    val minor: Int,
    val label: String,
    val starred: Boolean,
    val direction: Int
) {
    /**
     * Prints only the sign, major and star, e.g. "+3*". Any direction other than 1 prints "-".
     */
    override fun toString(): String {
        val star = if (starred) "*" else ""
        val sign = if (direction == 1) "+" else "-"
        return "$sign$major$star"
    }

    companion object {
        /** [frame] as shown in [direction]; a frame of the speech's visemes is [presetReturned] (starred). */
        fun create(frame: SignedTag, presetReturned: Boolean, direction: Int) =
            SignedTag(frame.major, frame.minor, frame.label, presetReturned, direction)
    }
}
