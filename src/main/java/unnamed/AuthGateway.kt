package unnamed

/**
 * The signed-in user's credentials.
 */
interface AuthGateway {
    /** The user's id and token; a failure when no user is signed in. */
    suspend fun getLoginData(): Result<LoginData>

    /** Whether a user is signed in and their configuration belongs to them. */
    suspend fun isLoggedIn(): Boolean

    /** Signs the user out; [navigateToOnboarding] says whether the app then goes to onboarding. */
    suspend fun logout(navigateToOnboarding: Boolean): Result<Unit>

    /** The user's onboarding answers as the backend has them. */
    suspend fun fetchOnboardingInfo(): Result<OnboardingInfoEntity>

    /**
     * Signs in with email and password, with a Google id token, or with an SSO custom token, or
     * signs up with email and password; each success tells whether the user had finished
     * onboarding already.
     */
    suspend fun login(email: String, password: String): Result<Boolean>
    suspend fun loginWithGoogle(token: String): Result<Boolean>
    suspend fun loginWithSso(token: String): Result<Boolean>
    suspend fun signUp(email: String, password: String): Result<Boolean>

    /** Asks the backend to send a password reset to [email]. */
    suspend fun resetPassword(email: String): Result<Unit>
}
