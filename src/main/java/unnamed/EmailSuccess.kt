package unnamed

internal data class EmailSuccess(val email: String) : EmailResult {
    override fun toString(): String = "Success(email=$email)"
}
