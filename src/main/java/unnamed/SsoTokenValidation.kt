package unnamed

/** What the SSO validate call says about a session token. */
sealed interface SsoTokenValidation {
    /** The server accepted the token. */
    data object Valid : SsoTokenValidation

    /** The server rejected the token (HTTP 401). */
    data object Invalid : SsoTokenValidation

    /** No answer either way: any other failure. */
    data object NetworkError : SsoTokenValidation
}
