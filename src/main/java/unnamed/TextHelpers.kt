package unnamed

/** Small text helpers of the transcription. */
object TextHelpers {
    /** An ARPABET phone without its trailing stress digit: "ae1" gives "ae"; "k" stays "k". */
    fun stripStressDigit(phone: String): String =
        if (phone.lastOrNull()?.isDigit() == true) phone.dropLast(1) else phone
}
