package unnamed

/**
 * The signed-in user's credentials.
 */
interface AuthGateway {
    /** The user's id and token; a failure when no user is signed in. */
    suspend fun getLoginData(): Result<LoginData>
}
