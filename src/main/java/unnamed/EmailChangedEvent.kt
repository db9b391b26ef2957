package unnamed

data class EmailChangedEvent(
    val email: String,
) : EmailChangedSource {
    /**
     * The email is printed through LogFormat.format rather than as raw text.
     */
    override fun toString(): String = "EmailChanged(email=${LogFormat.format(15, email)})"
}
