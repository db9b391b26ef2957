package unnamed

data class EmailChangedEvent(
    val email: String,
) : EmailChangedSource {
    /**
     * The email is printed through TextMasking.mask rather than as raw text.
     */
    override fun toString(): String = "EmailChanged(email=${TextMasking.mask(15, email)})"
}
